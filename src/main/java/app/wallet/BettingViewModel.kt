package app.wallet

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** A round's timing, which MultiActionTask kind 0 hands to [BettingViewModel]. */
class GameCycleConfiguration

/**
 * A betting round's state as MultiActionTask kind 0 resets it: the round's timing, the events
 * signal (it emits true when a round starts) and the prediction.
 */
class BettingViewModel : ViewModel() {
    val eventWaitingIntervalState = MutableStateFlow<GameCycleConfiguration?>(null)
    val eventsBoolState = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val predictionDataState = MutableStateFlow(0.0f)
}
