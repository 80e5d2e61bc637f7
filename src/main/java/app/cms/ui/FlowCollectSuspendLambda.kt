/*
 * A suspend function object that copies each value of the item's portraitCover flow into a Compose
 * state, meant to run in a coroutine scope.
 */
package app.cms.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.model.VideoItem
import kotlin.coroutines.Continuation

// Mirrors every value emitted by the controller into the given state.
class FlowCollectSuspendLambda(
    private val item: VideoItem?,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns at once when item or portraitCover is null; otherwise suspends until the flow
        // ends or the coroutine is cancelled.
        item?.portraitCover?.collect { isSelected ->
            state.value = isSelected
        }
    }
}
