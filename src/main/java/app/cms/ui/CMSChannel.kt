/*
 * Renders one channel screen from the state stream that ChannelViewModel returns for a channel id.
 * Depending on that state it draws nothing, a centered placeholder, an error message with a retry
 * button, or a pull-to-refresh list. On success, cmsChannelItems builds the list by passing the
 * view model's channel and video list flows and the callbacks on to HomeLazyContent.
 * Pull-to-refresh reads a per-channel MutableStateFlow kept in the view model's mRefreshingMap.
 * The pull progress drives an animated offset that the list and the refresh indicator share.
 */
package app.cms.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.banner.BannerData
import app.drawable.ChannelResult
import app.drawable.rowList
import app.drawable.showAds
import app.theme3.VideoColors
import kotlinx.collections.immutable.ImmutableList
import state.exception
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.channel.ChannelViewModel
import app.analytics.Analytics as ContentRepository
import app.drawable.ChannelId
import state.ErrorState
import state.LoadSuccess
import app.calreria.ClickActionHandler
import app.video.NavCallback
import app.discover.navigation.NavGraphActions
import navigation.NavigationComposableLambda
import app.theme.LocalCMSScreenThemeData
import app.theme3.LocalSizeConfig
import app.theme3.LocalVideoColors
import app.ui.component.CmsPullRefreshIndicator
import app.ui.component.PositiveButton
import app.ui.component.pullRefreshOffset
import effects.AppConfig
import app.util3.FloatClamp
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CMSChannel(
    modifier: Modifier,
    channelId: ChannelId,
    isRefreshing: Boolean,
    clickActionHandler: ClickActionHandler,
    navGraphActions: NavGraphActions,
    navigationLambda: NavigationComposableLambda,
    navGraphActions2: NavGraphActions,
    clickHandler2: ClickActionHandler,
    navCallback1: NavCallback,
    navCallback2: NavCallback,
    navGraphActions3: NavGraphActions,
) {
    val appConfig: AppConfig = koinInject()

    Box(modifier) {
        val viewModel: ChannelViewModel = koinViewModel()

        // The flow starts as null, so the first composition sees no state and, unless isRefreshing
        // is true, draws nothing inside the Box.
        val channelState =
            viewModel.loadChannel(channelId).collectAsState(initial = null).value

        val forceRefresh = isRefreshing

        // Content appears once a refresh is requested or the flow has emitted; for example,
        // isRefreshing true with a still-null state falls to the else branch below and shows the
        // centered placeholder.
        if (isRefreshing || channelState != null) {

            // Keyed on isRefreshing, so the effect reruns and calls loadChannel with the new flag
            // each time the caller's refresh flag flips, but not on ordinary recompositions.
            LaunchedEffect(forceRefresh) {
                viewModel.loadChannel(channelId, forceRefresh)
            }

            when (channelState) {
                is LoadSuccess -> {
                    val data = channelState.data
                    val showAds = data.showAds

                    // Both list flows are read here so the list recomposes when either emits; they
                    // reach cmsChannelItems as its ads and sectionAds.
                    val channelData = viewModel.channelListView.collectAsState().value
                    val videoListData = viewModel.videoListView.collectAsState().value

                    // Keyed on data.rowList, so a new row list rebuilds the lambda; otherwise it
                    // recomputes only when snapshot state it reads changes.
                    val pendingStatus =
                        remember(data.rowList) { derivedStateOf { viewModel.getPendingChannel(data.rowList) } }

                    val sizeConfig = LocalSizeConfig.current
                    // getOrPut creates the flow with false only on first use of this channelId, so
                    // later compositions share the same instance for that channel.
                    val refreshingFlow = viewModel.mRefreshingMap.getOrPut(channelId) {
                        MutableStateFlow(false)
                    }

                    val refreshingStatus = refreshingFlow.collectAsState(initial = false)

                    // onRefresh forces a reload; the indicator's refreshing flag comes only from
                    // refreshingFlow, not from this call.
                    val pullRefreshState = rememberPullRefreshState(
                        refreshing = refreshingStatus.value,
                        onRefresh = { viewModel.loadChannel(channelId, true) }
                    )

                    val localDensity = LocalDensity.current
                    // Measured height of the custom refresh indicator, in dp
                    var offsetSize by remember { mutableIntStateOf(0) }

                    // Branch order matters: while refreshing, the offset stays at the full
                    // indicator height whatever the pull progress is.
                    val topOffset = when {
                        refreshingStatus.value -> offsetSize.dp
                        // Up to the refresh threshold the offset follows the pull linearly, e.g.
                        // offsetSize 60 at progress 0.5 gives 30.dp.
                        pullRefreshState.progress in 0f..1f -> offsetSize.dp * pullRefreshState.progress
                        // Past the threshold only a tenth of the extra pull is added, so the
                        // content resists: offsetSize 60 at progress 1.5 gives 60 + 0.5 × 0.1 × 60
                        // = 63.dp. Negative progress falls to 0.dp.
                        pullRefreshState.progress > 1f -> 0.dp.plus(offsetSize.dp) + ((pullRefreshState.progress - 1f) * 0.1f * offsetSize.dp)
                        else -> 0.dp
                    }

                    // Animating smooths jumps between branches, such as snapping to the full
                    // height when refreshing starts or back to 0.dp when it ends.
                    val animatedOffset: Dp by animateDpAsState(
                        targetValue = topOffset,
                        label = "animatedOffset"
                    )

                    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                        val contentRepository: ContentRepository = koinInject()
                        val showFilter = data.icons.isNotEmpty()
                        val screenTheme = LocalCMSScreenThemeData.current
                        val videoColors = LocalVideoColors.current

                        // The list and the custom indicator are moved by the same animatedOffset,
                        // which keeps them in step during a pull.
                        LazyColumn(
                            Modifier
                                .fillMaxSize()
                                .pullRefreshOffset(sizeConfig.padding) { _, _ -> animatedOffset },
                            contentPadding = PaddingValues(bottom = screenTheme.bottomPadding)
                        ) {
                            // Arguments are positional and cmsChannelItems names them differently:
                            // channelData arrives as ads, pendingStatus as inSectionAds and
                            // videoListData as sectionAds, so reordering swaps callbacks of the
                            // same type without a compile error. cmsChannelItems casts both lists
                            // to BannerData lists without a runtime element check.
                            cmsChannelItems(
                                showAds,
                                channelData,
                                showFilter,
                                data,
                                viewModel,
                                navGraphActions2,
                                clickHandler2,
                                navCallback1,
                                navCallback2,
                                navGraphActions3,
                                contentRepository,
                                videoColors,
                                pendingStatus,
                                videoListData,
                                clickActionHandler,
                                navGraphActions,
                                appConfig,
                                channelId,
                                navigationLambda
                            )
                        }

                        val padding = sizeConfig.padding
                        // A non-null padding selects the custom indicator; otherwise the Material
                        // indicator is pinned top-center, and pullRefreshOffset above receives the
                        // same null value.
                        if (padding != null) {
                            // Custom indicator sits above the list and slides down with the pull
                            CmsPullRefreshIndicator(
                                Modifier
                                    .fillMaxWidth()
                                    .onGloballyPositioned { coordinates ->
                                        offsetSize = with(localDensity) {
                                            // The measured pixel height is converted to dp and
                                            // truncated, e.g. 150 px at density 2.5 gives 60. The
                                            // first offset then parks the indicator just above the
                                            // top edge, and animatedOffset slides it down. Writing
                                            // offsetSize triggers a recomposition that recomputes
                                            // topOffset, which uses 0 before the first
                                            // measurement.
                                            coordinates.size.height.toDp().value.toInt()
                                        }
                                    }
                                    .offset(y = (-offsetSize).dp)
                                    .offset { IntOffset(0, animatedOffset.roundToPx()) },
                                refreshingStatus.value,
                                0f,
                                pullRefreshState,
                                padding
                            )
                        } else {
                            PullRefreshIndicator(
                                refreshing = refreshingStatus.value,
                                state = pullRefreshState,
                                modifier = Modifier.align(Alignment.TopCenter)
                            )
                        }
                    }
                }

                is ErrorState -> {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {

                        // A null localizedMessage is concatenated as the text "null".
                        Text("error, " + channelState.exception.localizedMessage)
                        PositiveButton(
                            modifier = Modifier.padding(top = 8.dp),
                            "重試"
                        ) {
                            // The button forces a reload the same way pull-to-refresh does.
                            viewModel.loadChannel(channelId, true)
                        }
                    }
                }

                else -> {
                    // Reached for a null state while isRefreshing is true, or for any state that
                    // is neither LoadSuccess nor ErrorState.
                    FloatClamp(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

/** The channel's list: [HomeLazyContent] with the screen's advertisement lists as banners. */
@Suppress("UNCHECKED_CAST")
private fun LazyListScope.cmsChannelItems(
    showAds: Boolean, ads: ImmutableList<Any?>, showIcons: Boolean, data: ChannelResult, viewModel: ChannelViewModel,
    navigateGamePlay: NavGraphActions, navigateVideoList: ClickActionHandler, navigateActorList: NavCallback,
    navigateProducerList: NavCallback, navigateNav: NavGraphActions, analytics: ContentRepository, colors: VideoColors,
    inSectionAds: State<List<BannerData>>, sectionAds: ImmutableList<Any?>, navigateVideo: ClickActionHandler,
    navigatePlayShortVideos: NavGraphActions, appConfig: AppConfig, channelId: ChannelId, controller: NavigationComposableLambda,
) = HomeLazyContent(
    showAds, ads as ImmutableList<BannerData>, showIcons, data, viewModel, navigateGamePlay, navigateVideoList,
    navigateActorList, navigateProducerList, navigateNav, analytics, colors, inSectionAds, sectionAds as List<BannerData>,
    navigateVideo, navigatePlayShortVideos, appConfig, channelId, controller,
)(this)

