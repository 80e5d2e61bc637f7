package mine

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.toRoute
import app.calreria.ClickActionHandler
import app.discover.navigation.DiscoverRoutes
import app.flow.LongAndShortVideoResult
import app.flow.ProductListViewModel
import app.model.ActorId
import app.model.InlineText
import app.model.ProducerId
import app.ui.component.AppTopBar
import app.video.NavCallback
import effects.AppConfig
import effects.currentEntry
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The videos of the route's producer, actor or tag, titled by the route: the hottest and the
 * newest in two pages of LongAndShortVideoResult. The view model is made here with the route's
 * filters (producer, actor, tag by position), so the pager's own koinViewModel gets this one.
 * Back and the video clicks are those ComposeBlockLambda gives its DiscoverResultScreen.
 */
@Composable
fun DiscoverSearchScreen() {
    val route = currentEntry().toRoute<DiscoverRoutes.Result>()
    val nav = koinInject<AppConfig>()
    koinViewModel<ProductListViewModel> {
        parametersOf(route.producerId?.let(::ProducerId), route.actorId?.let(::ActorId), route.tagId?.let(::InlineText))
    }
    val context = LocalContext.current
    val onAction = remember(context) { ClickActionHandler(context, 13) }
    val pagerState = rememberPagerState { 2 }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = route.title ?: "", onBack = NavCallback(nav, 10))
        TabRow(selectedTabIndex = pagerState.currentPage) {
            listOf("最熱", "最新").forEachIndexed { index, label ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(label) },
                )
            }
        }
        LongAndShortVideoResult(Modifier.weight(1f), pagerState, onAction)
    }
}
