package app.advertisement

import android.content.Context
import app.banner.BannerData
import effects.AppConfig
import game.GameRepository
import navigation2.NavigationHelper

/** A tapped ad banner opens its link: an internal route through the navigator, or the browser. */
class AdClickHandler(private val navigator: AppConfig, private val context: Context, private val games: GameRepository) {
    // Games open from a banner as the app centre lets them: unless the member's game account is locked.
    fun onAdvertisementClick(banner: BannerData) {
        val status = games.gameUserStatusFlow.value
        val gameEnabled = status?.isExist != true || status?.enable != false
        NavigationHelper.handleInternalLink(banner, navigator, context, gameEnabled)
    }
}
