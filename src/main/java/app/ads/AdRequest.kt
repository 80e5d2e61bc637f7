package app.ads

/**
 * One page of the ad materials of one placement; a null placement asks for every type.
 */
data class AdRequest(
    val page: Int,
    val pageSize: Int,
    val placement: AdConfig?,
) {
    companion object {
        /** The splash ads, first page. */
        val DEFAULT = AdRequest(1, 100, AdConfig.AppSplash)
    }
}
