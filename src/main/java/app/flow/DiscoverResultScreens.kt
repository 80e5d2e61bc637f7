/*
 * Renders the discover search results inside transparent system bars, choosing the status bar icon
 * shade from the discover theme or the light/dark mode, and shows long and short video results as
 * horizontally paged pages that share one Koin-provided product list view model.
 */
package app.flow

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import discover.theme.LocalDiscoverTheme as AppThemeLocal
import app.model.ListId
import app.model.OrderBy
import app.model.ProductId
import app.calreria.ClickActionHandler
import app.theme3.LocalThemeMode
import app.theme3.TransparentSystemBars
import app.theme3.isLight
import org.koin.androidx.compose.koinViewModel

/**
 * 發現頁搜索結果頁面
 */
@Composable
fun DiscoverResultScreen(
    keyword: String, 
    pull: CategoryItem, 
    listId: ListId?, 
    productId: ProductId?,
    orderBy: OrderBy?,
    onAction: ClickActionHandler
) {
    val theme = AppThemeLocal.current
    val themeMode = LocalThemeMode.current
    // A non-null darkStatusIcon from the discover theme wins; only when it is null do dark icons
    // follow whether the current theme mode is light.
    val darkStatusIcon = theme.darkStatusIcon ?: isLight(themeMode)
    TransparentSystemBars(
        darkStatusIcon = darkStatusIcon
    ) {
        //搜索結果內容
        DiscoverResultContent(
            keyword = keyword,
            pull = pull,
            onAction = onAction,
            listId = listId,
            productId = productId,
            orderBy = orderBy
        )
    }
}

@Composable
fun LongAndShortVideoResult(
    modifier: Modifier,
    pagerState: PagerState,
    onAction: ClickActionHandler
) {
    // Fetched once outside the pager, so every page receives this same view model instance.
    val viewModel: ProductListViewModel = koinViewModel()
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        LongAndShortVideoPage(
            viewModel = viewModel,
            onAction = onAction,
            page = page
        )
    }
}
