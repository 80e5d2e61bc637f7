package app.drawable

import app.model.CMSTabDetail
import app.model.TabAlignment

/**
 * One entry of the server's navigation list, one tab of the bottom bar. A null iconPair means the
 * bundled icons of its kind.
 */
sealed interface NavRoute {
    val id: String
    val title: String
    val iconPair: IconPair?
}

/** A CMS channel and its tabs; [hideTopBanner] leaves out the banner over the tab row, aligned by [bannerAlignment]. */
data class ChannelState(
    override val id: String,
    override val title: String,
    override val iconPair: IconPair?,
    val tabs: List<CMSTabDetail>,
    val hideTopBanner: Boolean = false,
    val bannerAlignment: TabAlignment = TabAlignment.START,
) : NavRoute

data class GameRoute(override val id: String, override val title: String, override val iconPair: IconPair?) : NavRoute

data class DiscoverRoute(override val id: String, override val title: String, override val iconPair: IconPair?) : NavRoute

data class AccountRoute(override val id: String, override val title: String, override val iconPair: IconPair?) : NavRoute

data class AppCenterRoute(override val id: String, override val title: String, override val iconPair: IconPair?) : NavRoute

/** A bottom-bar icon for the selected and unselected tab: a DrawableRes or a UrlDrawable. */
data class IconPair(val active: Any, val inactive: Any)
