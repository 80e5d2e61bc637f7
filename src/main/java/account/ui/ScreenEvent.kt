package account.ui

import app.history.openHistory
import app.model.FilterMode
import effects.AppConfig

/** What the settings' tiles ask of the navigator. */
sealed interface ScreenEvent {
    /** Leaves the screen. */
    data object Close : ScreenEvent

    /** Opens the member's video list of [mode] (watch history, favourites...). */
    data class Open(val mode: FilterMode) : ScreenEvent
}

fun AppConfig.dispatch(event: ScreenEvent) {
    when (event) {
        ScreenEvent.Close -> navigateUp()
        is ScreenEvent.Open -> openHistory(this, event.mode)
    }
}
