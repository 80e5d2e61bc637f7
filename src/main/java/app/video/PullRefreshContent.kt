/*
 * Lays out a pull-to-refresh paged video list for ActorVideoViewModel, with a refresh indicator
 * over it at the top centre. In Grid mode a column stacks up to two optional headers, from the
 * view model's errorMessage and refreshing values, above a paging grid; any other mode shows a
 * plain paging list. Both layouts share the same paging items, padding and action callback, while
 * item switches the grid's ad config and the list's emptyList. One PullRefreshState drives both
 * the pull gesture and the indicator, which shows while groupKey is true.
 */
package app.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.ads.AdConfig
import app.cms.ui.VideoListHeader
import app.model.MediaItem
import app.model.absoluteAvatarPath
import app.theme3.LocalModifiers
import app.video.ui.LazyGridPaginationContent
import app.video.ui.LazyVideoPaginationContent
import app.video.ui.CoverOrientation

@OptIn(ExperimentalMaterialApi::class)
class PullRefreshContent(
    private val showDownLoadDialog: PullRefreshState,
    private val videoNum: LayoutMode,
    private val item: Boolean,
    private val value: ActorVideoViewModel,
    private val isRefreshing: LazyPagingItems<MediaItem>,
    private val hideDownLoad: PaddingValues,
    private val videoName: (String) -> Unit,
    private val query: LazyGridState,
    private val coverOrientation: CoverOrientation,
    private val groupKey: State<Boolean>,
) {
    /**
     * The caller's paddingValues pads the grid or list modifier, whereas hideDownLoad is handed to
     * them separately as their paddingValues argument.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // pullRefresh feeds drags on this Box into showDownLoadDialog; TopStart places the
        // content, while the indicator sets its own alignment.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .pullRefresh(showDownLoadDialog),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only LayoutMode.Grid gets headers and the grid; every other mode takes the else
            // branch.
            when (videoNum) {
                LayoutMode.Grid -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Shown only when errorMessage is set: logo is null when loadingState is,
                        // totalCount falls back to 0, a null description becomes blank, and the
                        // avatar stays null until its flow first emits.
                        value.errorMessage.value?.let {
                            VideoListHeader(
                                modifier =
                                    Modifier
                                        .padding(
                                            horizontal = 8.dp,
                                            vertical = 16.dp,
                                        ).fillMaxWidth(),
                                logo = value.loadingState.value?.logo,
                                title = it.name,
                                totalCount = value.currentPage.value ?: 0,
                                avatarUrl = it.absoluteAvatarPath.collectAsState(null).value,
                                description = it.description ?: "",
                                cup = it.cup,
                                alignment = Alignment.TopCenter,
                            )
                        }
                        // A second header with no logo, description or cup and a tighter top
                        // padding; when both values are set, both headers stack.
                        value.refreshing.value?.let {
                            VideoListHeader(
                                modifier =
                                    Modifier
                                        .padding(
                                            start = 8.dp,
                                            top = 8.dp,
                                            end = 8.dp,
                                            bottom = 16.dp,
                                        ).fillMaxWidth(),
                                logo = null,
                                title = it.name,
                                totalCount = value.currentPage.value ?: 0,
                                avatarUrl = it.absoluteAvatarPath.collectAsState(null).value,
                                description = "",
                                cup = "",
                            )
                        }
                        // weight(1f) bounds the grid to the height the headers leave; item true
                        // picks AdConfig.SectionMore, false AdConfig.Unknown.
                        LazyGridPaginationContent(
                            modifier =
                                Modifier
                                    .weight(1f)
                                    .padding(paddingValues),
                            listState = query,
                            lazyPagingItems = isRefreshing,
                            adConfig = if (item) AdConfig.SectionMore else AdConfig.Unknown,
                            onAction = videoName,
                            sectionCallbacks = coverOrientation,
                            paddingValues = hideDownLoad,
                        )
                    }
                }

                else -> {
                    // No list state is passed; the view model's videos become emptyList only when
                    // item is true, otherwise an empty list.
                    LazyVideoPaginationContent(
                        modifier =
                            LocalModifiers.current.base
                                .fillMaxSize()
                                .padding(paddingValues),
                        listState = null,
                        lazyPagingItems = isRefreshing,
                        emptyList = if (item) value.videos.value else emptyList(),
                        paddingValues = hideDownLoad,
                        onAction = videoName,
                    )
                }
            }

            // Placed after the content so it draws on top; it follows the pull distance held in
            // showDownLoadDialog.
            PullRefreshIndicator(
                refreshing = groupKey.value,
                state = showDownLoadDialog,
                modifier =
                    Modifier
                        .align(
                            Alignment.TopCenter,
                        ),
            )
        }
    }
}
