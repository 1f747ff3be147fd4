package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * [view]에 묶인 세션을 [scope]의 코루틴 컨텍스트에서 실행하는 클래스입니다.
 *
 * @param view 세션이 속한 View 객체
 * @param stateHolder 이 클래스가 보관하는 [ViewStateOwner]
 * @param scope 코루틴 컨텍스트를 제공하는 Scope
 */
class ViewStateCollector(
    val view: View,
    val stateHolder: ViewStateOwner,
    val scope: CoroutineScope
) : CoroutineScope by scope {

    /**
     * [ExclusiveSessionBlock]이 세션 사이에서 공유하는 AtomicReference
     */
    val pendingJob: AtomicReference<Any?> = AtomicReference(null)

    /**
     * [effect]로 새 세션을 시작합니다. 이 함수는 정상적으로 반환되지 않습니다.
     *
     * @param effect 세션을 만드는 데 쓰이는 요청
     */
    suspend fun collect(
        effect: ViewEffect
    ): Nothing = coroutineScope(
        ExclusiveSessionBlock(EffectSessionFactory(3, effect, this), pendingJob, SessionRunner(this, null), null)
    )
}
