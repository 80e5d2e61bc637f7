package app.filter

import app.history.openHistory
import app.model.FilterMode
import effects.AppConfig

/** Opens the member's own list of [FilterMode] (favourites, likes, watch history, purchases): the member tab of that mode. */
object FilterModeHandler {
    fun handle(navigator: AppConfig, mode: FilterMode) = openHistory(navigator, mode)
}
