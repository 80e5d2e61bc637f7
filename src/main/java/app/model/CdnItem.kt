package app.model

/** One CDN route the player can switch to: its host ([siteName]) and the label the route list shows ([cdnName]). */
data class CdnItem(val siteName: String, val cdnName: String) {
    /** The route's key in the list: its host. */
    val id: String get() = siteName

    /** The host that playback switches to when the route is chosen. */
    val authority: String get() = siteName

    /** The label shown on the route's chip. */
    val name: String get() = cdnName
}
