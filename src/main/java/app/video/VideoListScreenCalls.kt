package app.video

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.video.ui.CoverOrientation
import app.video.ui.compose
import domain.VideoQuery

/** VideoListScreen.kt's facade as compiled code names it, which Kotlin source can't name. */
typealias VideoListScreenKt = VideoListScreenCalls

/** VideoListScreen, as compiled code calls it: the composer passed by hand; a null padding is none. */
object VideoListScreenCalls {
    fun VideoListScreen(videoQuery: VideoQuery, query: String, pagingEnabled: Boolean, layoutMode: LayoutMode, coverOrientation: CoverOrientation, compact: Boolean, navigateVideo: (String) -> Unit, enabled: Boolean, padding: PaddingValues?, composer: Composer, changed: Int) =
        composer.compose { VideoListScreen(videoQuery, query, pagingEnabled, layoutMode, coverOrientation, compact, navigateVideo, enabled, padding ?: PaddingValues()) }
}
