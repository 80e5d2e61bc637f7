package account.ui

import app.history.openHistory
import app.model.FilterMode
import effects.AppConfig
import member.MemberCenterRoute

/** What the settings' tiles ask of the navigator. */
sealed interface ScreenEvent {
    /** The settings' 找回帐号: the settings close and the account recovery page opens in their place. */
    data object Close : ScreenEvent

    /** Opens the member's video list of [mode] (watch history, favourites...). */
    data class Open(val mode: FilterMode) : ScreenEvent
}

fun AppConfig.dispatch(event: ScreenEvent) {
    when (event) {
        ScreenEvent.Close -> navController().navigate(RecoverAccountRoute) { popUpTo(MemberCenterRoute) { inclusive = true } }
        is ScreenEvent.Open -> openHistory(this, event.mode)
    }
}
