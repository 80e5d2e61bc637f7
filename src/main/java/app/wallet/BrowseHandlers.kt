package app.wallet

/** The result handlers the lobby hands to [BrowseViewModel.handleEvent]. */
object BrowseHandlers {
    /** The start-up refresh's handler: its result is not shown. */
    @JvmField
    val LOAD: (Throwable?) -> Unit = {}
}
