/*
 * Hands onProgress a back-progress flow built from the channel, then throws IllegalStateException
 * unless that flow was collected to completion. A disabled callback returns at once without
 * calling onProgress.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

internal suspend fun ProgressCollectorCoroutine(
    handlerState: OnBackPressedCallback,
    onProgress: suspend (Flow<BackEventCompat>) -> Unit,
    channelHolder: ReceiveChannel<BackEventCompat>
) {
    if (!handlerState.isEnabled) {
        return
    }
    val tracker = Ref.BooleanRef()
    val source = channelHolder.consumeAsFlow()
    // The flag is set when collection ends, whether normally, by failure or by cancellation.
    val progressFlow = source.onCompletion { tracker.element = true }
    onProgress(progressFlow)
    if (!tracker.element) {
        throw IllegalStateException("You must collect the progress flow")
    }
}
