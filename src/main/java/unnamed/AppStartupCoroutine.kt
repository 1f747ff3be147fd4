/*
 * Invoking this suspend function with a TaskRunner runs a single StartupTask built from the held
 * scope holder and application.
 */
package unnamed

import com.zallenex.wms.WmsApplication

class AppStartupCoroutine(
    val scopeHolder: CoroutineScopeHolder,
    val application: WmsApplication
) : suspend (TaskRunner) -> Unit {

    override suspend fun invoke(runner: TaskRunner) {
        runner.runIn(StartupTask(scopeHolder, application, null))
    }
}
