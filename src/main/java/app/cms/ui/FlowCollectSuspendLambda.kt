package app.cms.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import player.PlayerController

// Mirrors every value emitted by the controller into the given state.
class FlowCollectSuspendLambda(
    private val item: PlayerController,
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        item.stateFlow.collect { isSelected ->
            state.value = isSelected
        }
    }
}
