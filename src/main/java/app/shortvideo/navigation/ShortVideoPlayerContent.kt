/*
 * Supplies the short video player as a composable on a black background under status bar padding.
 * It builds navigation helpers from the Koin-injected AppConfig and forwards the caller's page and
 * video-id callbacks unchanged.
 */
package app.shortvideo.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import effects.AppConfig
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import navigation.NavigationComposableLambda
import org.koin.compose.koinInject
import shortvideo.ui.ShortVideosPlayerScreen

/**
 * Returns a lambda instead of composing, so koinInject resolves only when the caller invokes it.
 * The title becomes playlistId and expanded becomes playlistFlag.
 */
internal fun ShortVideoPlayerContent(
    title: String,
    expanded: Boolean,
    onPageChanged: (Int) -> Unit,
    onVideoIdChanged: (Int) -> Unit,
): @Composable () -> Unit = {
    val navigator = koinInject<AppConfig>()
    ShortVideosPlayerScreen(
        modifier = Modifier
            .background(Color.Black)
            .statusBarsPadding(),
        playlistId = title,
        playlistFlag = expanded,
        navigator = NavCallback(navigator, 0),
        navGraphActions = NavGraphActions(navigator, 22),
        navigation = NavigationComposableLambda(navigator, 0),
        onPageChanged = onPageChanged,
        onVideoIdChanged = onVideoIdChanged,
    )
}
