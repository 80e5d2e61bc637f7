package app.shortvideo.navigation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import effects.AppConfig
import org.koin.compose.koinInject
import shortvideo.ui.ShortVideosPlayerScreen

/**
 * Returns the composable instead of drawing it, so callers can pass it on as content. The title is
 * used as the playlist id. The background comes before the padding, so black also fills the status
 * bar area.
 */
internal fun ShortVideoPlayerContent(
    title: String,
    expanded: Boolean,
    onBack: (Context) -> Unit,
    onNavigate: (Context) -> Unit,
): @Composable () -> Unit = {
    val navigator = koinInject<AppConfig>()
    ShortVideosPlayerScreen(
        modifier = Modifier
            .background(Color.Black)
            .statusBarsPadding(),
        playlistId = title,
        expanded = expanded,
        toUploader = navigator::toUploader,
        toVideo = navigator::toVideo,
        toPlaylist = navigator::toPlaylist,
        onBack = onBack,
        onNavigate = onNavigate,
    )
}
