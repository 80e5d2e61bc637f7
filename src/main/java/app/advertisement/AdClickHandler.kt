package app.advertisement

import android.content.Context
import app.banner.BannerData
import effects.AppConfig
import navigation2.NavigationHelper

/** A tapped ad banner opens its link: an internal route through the navigator, or the browser. */
class AdClickHandler(private val navigator: AppConfig, private val context: Context) {
    // The app keeps no game switch, so a game banner opens its game.
    fun onAdvertisementClick(banner: BannerData) =
        NavigationHelper.handleInternalLink(banner, navigator, context, true)
}
