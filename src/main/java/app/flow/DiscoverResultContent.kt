package app.flow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.calreria.ClickActionHandler
import app.model.ListId
import app.model.OrderBy
import app.model.ProductId
import app.ui.component.AppTopBar
import app.video.ui.compose
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** The back action of the discover result page. */
typealias CategoryItem = () -> Unit

/**
 * The videos of the producer, actor or tag, titled by [keyword]: the hottest and the newest in two pages of
 * LongAndShortVideoResult. The view model is made here with the filters, so the pager's own koinViewModel gets this one.
 */
@Composable
fun DiscoverResultContent(
    keyword: String,
    pull: CategoryItem,
    onAction: ClickActionHandler,
    listId: ListId?,
    productId: ProductId?,
    orderBy: OrderBy?,
) {
    koinViewModel<ProductListViewModel> { parametersOf(productId, listId, orderBy) }
    val pagerState = rememberPagerState { 2 }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(title = keyword, onBack = pull)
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

/** The compiled form of DiscoverResultScreens' calls (composer and masks by hand), as PagerComposableLambda makes them. */
object DiscoverResultScreens {
    fun LongAndShortVideoResult(modifier: Modifier, pagerState: PagerState, onAction: ClickActionHandler, composer: Composer, changed: Int) =
        composer.compose { app.flow.LongAndShortVideoResult(modifier, pagerState, onAction) }
}
