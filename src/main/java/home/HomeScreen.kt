/*
 * Shows a spinner until it knows the home channel, which it takes from the CMS navigation as the
 * first tab of the first ChannelState. ChannelViewModel then supplies the channel's load state, a
 * refreshing flag kept per channel, and three advertisement sources. All of these go to
 * HomeLazyContent once the state is a LoadSuccess. An ErrorState shows its message, and any other
 * state shows a spinner. Pulling down reloads through the same view model, and the indicator
 * follows the channel's refreshing flag.
 */
package home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.analytics.Analytics
import app.banner.BannerData
import app.calreria.ClickActionHandler
import app.channel.ChannelViewModel
import app.cms.ui.HomeLazyContent
import app.discover.navigation.NavGraphActions
import app.cms.channel.CmsRepository
import app.drawable.ChannelId
import app.drawable.ChannelState
import app.theme3.LocalVideoColors
import androidx.compose.material.CircularProgressIndicator
import effects.AppConfig
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import state.ErrorState
import state.LoadSuccess


/**
 * The home feed: the home channel loaded through ChannelViewModel, with pull-to-refresh, drawn
 * by HomeLazyContent. Video clicks go to onNavigate (kind 8), video-list clicks to onOpen (kind 9),
 * short videos to the short-video player (NavGraphActions 11).
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(onNavigate: ClickActionHandler, onOpen: ClickActionHandler) {
    val viewModel: ChannelViewModel = koinViewModel()
    val analytics: Analytics = koinInject()
    val appConfig: AppConfig = koinInject()
    val cms: CmsRepository = koinInject()
    // The home route carries no channel of its own: the feed is the first tab of the navigation's first channel.
    val homeChannel = produceState<ChannelId?>(null) {
        // Runs once in produceState's coroutine; if the navigation holds no ChannelState, or its
        // first has no tabs, the value stays null and the early-return spinner stays.
        val home = cms.navigation().filterIsInstance<ChannelState>().firstOrNull()
        // The id pairs the channel's id with its first tab's id and name.
        value = home?.tabs?.firstOrNull()?.let { ChannelId(home.id, it.id, it.name) }
    }.value ?: return CircularProgressIndicator()
    // Collects the flow that loadChannel returns for this channel.
    val channelState by viewModel.loadChannel(homeChannel).collectAsState()
    // getOrPut adds a false flag to the view model's map when this channel has none yet, so the
    // indicator has something to follow before the first refresh.
    val refreshing by viewModel.mRefreshingMap.getOrPut(homeChannel) { MutableStateFlow(false) }.collectAsState()
    // A pull calls loadChannel again with true as its second argument; its returned flow is not
    // collected, so the state shown stays the one collected above.
    val pullRefreshState = rememberPullRefreshState(refreshing, { viewModel.loadChannel(homeChannel, true) })
    // The three advertisement sources are cast at the HomeLazyContent call to ImmutableList, State
    // and List of BannerData, and a value of another type fails there.
    val advertisements by viewModel.channelListView.collectAsState()
    val sectionAds = viewModel.selectedState.collectAsState()
    val inSectionAds by viewModel.videoListView.collectAsState()
    val themeData = LocalVideoColors.current
    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // LoadSuccess draws the feed, ErrorState draws "error, " followed by the message, and any
        // other state draws a centred spinner.
        when (val state = channelState) {
            is LoadSuccess -> LazyColumn(Modifier.fillMaxSize()) {
                // HomeLazyContent returns a LazyListScope lambda, invoked here on the column's
                // scope; the icons flag is true when the channel's icon list is not empty, and the
                // empty lambdas leave those callbacks doing nothing.
                HomeLazyContent(
                    true, advertisements as ImmutableList<BannerData>, state.data.icons.isNotEmpty(), state.data,
                    viewModel, {}, onOpen, {}, {}, {}, analytics, themeData,
                    sectionAds as androidx.compose.runtime.State<List<BannerData>>, inSectionAds as List<BannerData>,
                    onNavigate, NavGraphActions(appConfig, 11), appConfig, homeChannel, { _, _, _ -> },
                )(this)
            }
            is ErrorState -> Text("error, " + state.error.localizedMessage, Modifier.align(Alignment.Center))
            else -> CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        // Drawn last in the Box, so it sits over the content at the top centre.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}
