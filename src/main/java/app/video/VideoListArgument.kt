package app.video

import app.video.ui.CoverOrientation
import domain.VideoQuery

/**
 * Encapsulates the arguments required to load and display a list of videos.
 */
data class VideoListArgument(
    val query: VideoQuery,
    val actorId: String? = null,
    val producerId: String? = null,
    val pageTitle: String?,
    val refreshOnResume: Boolean = false,
    val layout: LayoutMode = LayoutMode.Grid, // Default layout mode
    val videoCoverOrientation: CoverOrientation = CoverOrientation.Landscape,
    var showAdvertisements: Boolean = false,
    var isSecondLevelRandom: Boolean = false,
) {
    /** As the see-more and tag clicks build it: the page title, layout and cover orientation by those names. */
    constructor(
        query: VideoQuery,
        title2: String?,
        layoutMode: LayoutMode = LayoutMode.Grid,
        coverOrientation: CoverOrientation = CoverOrientation.Landscape,
    ) : this(query, pageTitle = title2, layout = layoutMode, videoCoverOrientation = coverOrientation)
}
