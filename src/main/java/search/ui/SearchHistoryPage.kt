package search.ui

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calreria.ClickActionHandler
import app.model.Category
import effects.AppConfig
import navigation.NavigationComposableLambda
import org.koin.androidx.compose.koinViewModel

/**
 * The page shown before a search: the history across the grid, then the hot keywords under "推荐搜索", the promoted
 * tags' tiles three a row. A tile opens its tag's list as [searchType] names it (ResultGridItem): a long-video tag goes
 * to [onTagClick], a short-video one to [onSearch], a comic or novel one through the app's controller.
 */
@Composable
fun SearchHistoryPage(
    modifier: Modifier,
    searchType: Category,
    onTagClick: ClickActionHandler,
    onSearch: NavigationComposableLambda,
    appConfig: AppConfig,
) {
    val viewModel: SearchViewModel = koinViewModel()
    // Empty until the promoted tags arrive, so the title shows with the first tile.
    val tags = viewModel.recommendedTags.collectAsStateWithLifecycle().value
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = modifier) {
        item(span = { GridItemSpan(maxLineSpan) }) { SearchScreenSpacerItem(this) }
        if (tags.isNotEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) { RecommendedSearchTitle(this) }
            items(tags.size) { index ->
                ResultGridItem(tags, 1.32f, searchType, onTagClick, onSearch, appConfig.navController())(this, index)
            }
        }
    }
}
