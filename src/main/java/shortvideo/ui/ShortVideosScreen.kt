/*
 * Draws the short-video list screen: a themed title above a paged video grid, all wrapped in
 * pull-to-refresh. ShortVideosScreen gets the view model with query and isSelected and drives the
 * refresh indicator from its loading flow. Pulling to refresh clears the items and requests them
 * again. VideoResult collects pagingFlow into lazy paging items and shows either an empty state
 * after a failed first load or the grid with portrait covers.
 */
package shortvideo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.shortvideo.theme.LocalShortVideoListScreenThemeData
import app.theme3.LocalThemeMode
import app.theme3.SystemBarColors
import app.theme3.isLight
import app.video.NavCallback
import app.discover.navigation.NavGraphActions
import app.video.ui.CoverOrientation
import app.video.ui.VideoCoverStyle
import app.video.ui.VideoCoverPosition
import app.video.ui.LocalVideoCoverStyle
import app.ui.component.EmptyState
import androidx.compose.runtime.CompositionLocalProvider
import domain.VideoQuery
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShortVideosScreen(
    title: String,
    query: VideoQuery,
    isSelected: Boolean,
    navCallback: NavCallback,
    navActions: NavGraphActions
) {
    val themeData = LocalShortVideoListScreenThemeData.current
    val theme = LocalThemeMode.current
    // The Koin parameters take effect only when the view model is first created for this owner, so
    // a later query or isSelected value does not rebuild it.
    val viewModel: ShortVideosViewModel = koinViewModel(
        parameters = { parametersOf(query, isSelected) },
        scope = currentKoinScope()
    )
    // isLoading feeds both the pull-refresh state and the indicator, so the spinner shows whenever
    // the view model reports loading, not only after a pull.
    val isLoading by viewModel.loading.collectAsStateWithLifecycle()
    // onClearItems runs before getItems, so the old list is dropped before new items are
    // requested.
    val pullToRefreshState = rememberPullRefreshState(refreshing = isLoading, onRefresh = {
        viewModel.onClearItems()
        viewModel.getItems()
    })
    // When darkStatusBarIcon is set, it overrides the theme; otherwise isLight(theme) decides.
    // lightIcons is the negation of that value, so a light theme with no override gives dark
    // icons.
    SystemBarColors(
        lightIcons = !(themeData.darkStatusBarIcon
            ?: isLight(theme)),
    ) {
        // pullRefresh sits on the outer Box, so a pull anywhere on the screen reaches
        // pullToRefreshState, and the indicator can lie over the column.
        Box(
            modifier = Modifier
                .background(themeData.backgroundColor)
                .fillMaxSize()
                .pullRefresh(pullToRefreshState)
        ) {
            Column(
                modifier = Modifier
                    .background(themeData.backgroundColor)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(themeData.iconSpacerHeight))
                Text(
                    text = title,
                    style = themeData.titleStyle,
                )
                // weight(1f) gives the grid all the height left after the title and the two
                // spacers. The nested-scroll connection is built with an onBack that calls
                // navCallback.
                VideoResult(
                    Modifier
                        .background(themeData.backgroundColor)
                        .fillMaxSize()
                        .weight(1f)
                        .padding(themeData.contentPadding)
                        .nestedScroll(rememberNavBackScrollConnection(onBack = {
                            navCallback()
                        })),
                    navActions,
                    horizontalArrangement = themeData.horizontalArrangement,
                    verticalArrangement = themeData.verticalArrangement
                )
                Spacer(Modifier.height(themeData.bottomSpacerHeight))
            }
            // It is placed after the Column inside the Box, so it draws on top of the content at
            // the top centre.
            PullRefreshIndicator(
                modifier = Modifier.align(Alignment.TopCenter),
                refreshing = isLoading,
                state = pullToRefreshState,
                backgroundColor = themeData.radioProgressBackgroundColor,
                contentColor = themeData.radioProgressIndicatorColor
            )
        }
    }
}
/**
 * Shows the paged videos, or an empty state when the first load failed with nothing to show. The
 * horizontal and vertical arrangements default to 8 dp gaps.
 */
@Composable
internal fun VideoResult(
    modifier: Modifier,
    navActions: NavGraphActions,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp)
) {
    // The view model is obtained here without the query and isSelected parameters that
    // ShortVideosScreen passes.
    val viewModel: ShortVideosViewModel = koinViewModel()
    val items = viewModel.pagingFlow.collectAsLazyPagingItems()
    // Wrapping derivedStateOf in remember means readers recompose only when the list switches
    // between empty and non-empty, not on every itemCount change.
    val hasResult by remember {
        derivedStateOf { items.itemCount > 0 }
    }
    // An error shows the empty state only when no items are loaded, so a failed refresh with items
    // already loaded keeps the grid on screen.
    val showError by remember {
        derivedStateOf { items.loadState.refresh is LoadState.Error && items.itemCount == 0 }
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // hasResult and showError are never true together, since one needs itemCount above 0 and
        // the other needs 0. While the first page loads, or if it loads with no items, neither
        // holds and the box stays blank.
        if (showError) {
            EmptyState(
                Modifier
                    .align(Alignment.Center)
            )
        }
        if (hasResult) {
            // Covers in this grid are portrait, clipped to 10 dp rounded corners, with video
            // length and view count hidden.
            CompositionLocalProvider(
                LocalVideoCoverStyle provides VideoCoverStyle(
                    videoLengthAndViewCountPosition = VideoCoverPosition.NoShow,
                    coverOrientation = CoverOrientation.Portrait,
                    shape = RoundedCornerShape(10.dp)
                )
            ) {
                // The grid of the paged items; a click opens the player through navActions.
                VideoResultLambda(items, viewModel, navActions)()
            }
        }
    }
}
