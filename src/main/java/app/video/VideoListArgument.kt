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
)
