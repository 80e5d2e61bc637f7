/*
 * Wraps the search content in the theme's background and passes every callback through unchanged.
 */
package search.ui

import androidx.compose.runtime.Composable

import app.ui.component.ScreenBackgroundContainer

import app.search.theme.SearchScreenThemeData

@Composable
fun SearchScreenLambda(
    viewModel: SearchViewModel,
    themeData: SearchScreenThemeData,
    onRefresh: (Any?, Any?, Any?) -> Unit,
    onLoadMore: (Any?) -> Unit,
    onRetry: (Any?) -> Unit,
    onFocusAction: () -> Unit,
    onBannerClick: (Any?) -> Unit,
    onPageSelect: (Any?) -> Unit,
    onItemClick: (Any?) -> Unit
) {
    // Only the background is read from themeData.
    ScreenBackgroundContainer(themeData.background) {
        // SearchContentLambda is a BoxScope extension, so this call needs the container's content
        // lambda to supply a BoxScope receiver.
        SearchContentLambda(
            viewModel = viewModel,
            onPageSelect = onPageSelect,
            onBannerClick = onBannerClick,
            onItemClick = onItemClick,
            onRefresh = onRefresh,
            onLoadMore = onLoadMore,
            onRetry = onRetry,
            onFocusAction = onFocusAction
        )
    }
}
