package app.search.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.video.NavCallback
import org.koin.compose.koinInject
import search.ui.SearchScreen

/**
 * 导航扩展函数
 *
 * 提供搜索功能的导航扩展函数，用于注册搜索相关的路由。
 *
 */

/**
 * 构建搜索相关路由
 */
fun NavGraphBuilder.composeSearchScreen(
    onBack: NavigationBlock<*>,
    onLogin: NavigationBlock<*>,
) {
    composable<SearchRoutes.Root> {
        val callback = koinInject<NavCallback>()

        // Arguments are positional, so their order must match SearchScreen's parameter order; the
        // handlers come from the Koin-provided NavCallback.
        SearchScreen(
            callback::onQueryChange,
            onBack,
            onLogin,
            callback::onSearch,
            callback::onClear,
            callback::onHistoryClick,
            callback::onHistoryRemove,
        )
    }
}
