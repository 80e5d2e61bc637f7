/*
 * Stacks the title bar above the refreshing list in one full-size column held below the status
 * bar, over the style's background image. The refresh flag is passed on as a State, so the list
 * reads its latest value.
 */
package app.video

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems
import app.model.MediaItem
import app.ui.component.AppTopBar
import app.ui.component.BackgroundContainer
import app.ui.tag.BadgeStyle
import app.video.ui.CoverOrientation

/**
 * The list screen's body on the tag style's background: the [query] title bar (back finishes the
 * hosting activity) over the pull-to-refresh grid or list of [pagingItems]; a tapped video opens
 * by its id.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideoListBody(
    style: BadgeStyle,
    query: String,
    context: Context,
    pullRefreshState: PullRefreshState,
    layoutMode: LayoutMode,
    compact: Boolean,
    viewModel: ActorVideoViewModel,
    pagingItems: LazyPagingItems<MediaItem>,
    contentPadding: PaddingValues,
    navigateVideo: (String) -> Unit,
    state: LazyGridState,
    coverOrientation: CoverOrientation,
    isRefreshing: Boolean,
) {
    // rememberUpdatedState keeps one State across recompositions and updates its value to each new
    // isRefreshing, so PullRefreshContent reads the current flag instead of the one it was first
    // given.
    val refreshing = rememberUpdatedState(isRefreshing)
    BackgroundContainer(Modifier.fillMaxSize(), background = style.backgroundImage) {
        // statusBarsPadding keeps the title bar clear of the status bar, while the background
        // behind it still fills the screen.
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            // A style without a title colour leaves the colour as Color.Unspecified.
            AppTopBar(
                title = query,
                color = style.titleStyle?.color ?: Color.Unspecified,
                onBack = { (context as Activity).finish() },
            )
            // PullRefreshContent returns a function of padding, which is called here with empty
            // padding. The list's own insets arrive separately as contentPadding.
            PullRefreshContent(
                pullRefreshState, layoutMode, compact, viewModel, pagingItems, contentPadding,
                navigateVideo, state, coverOrientation, refreshing,
            )(PaddingValues())
        }
    }
}
