/*
 * Stores the primary token that the owner's move client fetches into the owner's state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class StateUpdateSuspendLambda(private val owner: BoxViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null token returns early and leaves the state unchanged.
        val token = owner.moveClient.fetchPrimaryToken() ?: return
        owner.state.update { it.copy(token = token) }
    }
}
