package app.search.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.video.NavCallback
import app.calreria.ClickActionHandler
import app.discover.navigation.NavGraphActions
import effects.AppConfig
import navigation.NavigationComposableLambda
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
    onVideoClick: ClickActionHandler,
    onLiveClick: ClickActionHandler,
) {
    composable<SearchRoutes.Root> {
        val nav = koinInject<AppConfig>()

        // Arguments are positional, so their order must match SearchScreen's parameter order; the
        // handlers act through the Koin-provided navigator.
        SearchScreen(
            NavCallback(nav, 0),
            onVideoClick,
            onLiveClick,
            NavGraphActions(nav, 11),
            NavigationComposableLambda(nav, 0),
            NavGraphActions(nav, 7),
            NavGraphActions(nav, 8),
        )
    }
}
