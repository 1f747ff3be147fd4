/*
 * Forwards scope and packedValue to owner.C and does nothing more.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun timedLaunchJob(
    owner: xt,
    packedValue: Long,
    scope: CoroutineScope
) {
    owner.C(scope, packedValue)
}
