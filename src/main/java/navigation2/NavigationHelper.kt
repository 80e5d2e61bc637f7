/*
 * Routes banner taps and discover results through the app's navigation controller. Internal
 * banners either open a game launch page or map their target, via SettingsCache, to a fixed in-app
 * route that navigateTo opens. External banners open their link outside the app, and unknown ones
 * do nothing. navigateTo and the game branch share one back-stack policy: pop to an anchor while
 * saving state, launch single-top and restore saved state.
 */
package navigation2

import android.content.Context
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import app.auth.openExternalLink
import com.evtanex.nova.core.logging.NovaLogger
import effects.AppConfig
import effects.AppNavigator
import game.navigation.GamePlayRoute
import app.settings2.NavCategory
import app.settings2.SettingsCache
import app.banner.BannerData
import app.banner.SourceType
import app.banner.TargetType
import app.discover.navigation.DiscoverRoutes
import app.model.Actor
import app.model.Producer
import app.model.Tag2

/**
 * Navigation Helper
 * 负责处理内部/外部链接跳转逻辑
 */
object NavigationHelper {
    private val logger by NovaLogger()
    /**
     * 處理 Banner 的內部/外部連結跳轉
     *
     * @param bannerData Banner 資料對象
     * @param navigationManager AppConfig（提供controller）
     * @param context 上下文
     * @param gameEnabled 遊戲功能是否啟用
     */
    fun handleInternalLink(
        bannerData: BannerData,
        navigationManager: AppConfig,
        context: Context,
        gameEnabled: Boolean,
    ) {
        logger.debug("gameEnable=$gameEnabled, $bannerData")
        // The AppConfig passed in must be an AppNavigator, since the controller comes only from
        // that cast.
        val controller = (navigationManager as AppNavigator).navController()
        when (bannerData.sourceType) {
            SourceType.Internal -> {
                try {
                    val target = bannerData.target
                    if (bannerData.targetType == TargetType.Game){
                        val gameCode = bannerData.gameCode ?: ""
                        val subGameId = bannerData.gameId?.toString() ?: ""
                        val gameMode = bannerData.gameMode ?: 2
                        // A game banner opens the launch page only when it has a non-empty target
                        // and games are enabled; otherwise it falls back to the game home route.
                        if (target.isNotEmpty() && gameEnabled) {
                            //導航至遊戲啟動頁面
                            val route = GamePlayRoute(target, gameCode, subGameId.toInt(), gameMode)
                            // This is read before navigate so that the popUpTo anchor is the
                            // screen shown when the banner was tapped.
                            val currentRoute = controller.currentBackStackEntry?.destination?.route
                            controller.navigate(route) {
                                logger.debug("currentRoute=$currentRoute backToPrevious=true")
                                if (currentRoute != null) {
                                    // The non-inclusive pop keeps the tapped-from screen directly
                                    // beneath the game page, so back returns to it, and its state
                                    // is saved.
                                    popUpTo(currentRoute) {
                                        inclusive = false
                                        saveState = true
                                    }
                                } else {
                                    // With no current destination, the anchor falls back to the
                                    // graph's start destination.
                                    popUpTo(controller.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                }
                                // Single-top stops a repeat tap from stacking a second copy of the
                                // same destination, and restoreState brings back state saved by an
                                // earlier pop.
                                launchSingleTop = true
                                restoreState = true
                            }
                        } else {
                            //導航至遊戲首頁
                            navigateTo(controller, "/game")
                        }
                    } else {
                        // 解析內部路徑
                        when (SettingsCache.entries[target]) {
                            // Only CMS entries carry the target into the route, for example target
                            // "promo" gives "/cms/promo". Every other category maps to a fixed
                            // route, and a target missing from SettingsCache hits the empty else
                            // branch.
                            NavCategory.CMS -> {
                                val route = "/cms/$target"
                                navigateTo(controller, route)
                            }
                            NavCategory.BET -> {
                                val route = "/game"
                                navigateTo(controller, route)
                            }
                            NavCategory.FAV -> {
                                val route = "/discover"
                                navigateTo(controller, route)
                            }
                            NavCategory.MY_PROFILE -> {
                                val route = "/account"
                                navigateTo(controller, route)
                            }
                            NavCategory.DOWNLOAD -> {
                                val route = "/app-center"
                                navigateTo(controller, route)
                            }
                            else -> {
                                // 其他類型不跳轉
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any failure in building the route or navigating ends here, for example
                    // toInt() on the empty subGameId left when gameId is null, so it is logged and
                    // the tap does nothing.
                    logger.error("內部連結失敗(${throwable.localizedMessage})")
                }
            }
            // External links skip the try, so they rely on openExternalLink to handle a bad link.
            SourceType.External -> {
                // 处理外部链接
                context.openExternalLink(bannerData.link)
            }
            // 未知的連結類型不跳轉
            SourceType.Unknown -> {}
        }
    }
    
    /**
     * 導航至指定路由，處理返回棧的狀態
     */
    fun navigateTo(navController: NavHostController, route: String) {        
        // Fixed at false, so each call takes the branch that pops to the start destination.
        val backToPrevious = false
        // 获取當前路由
        val currentRoute = navController.currentBackStackEntry?.destination?.route
        navController.navigate(route) {
            logger.debug("currentRoute=$currentRoute backToPrevious=$backToPrevious")
            if (currentRoute != null && backToPrevious) {
                popUpTo(currentRoute) {
                    //先排除本route，再執行popUpTo
                    inclusive = false
                    saveState = true
                }
            } else {
                // 彈出至起始目的地
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
            }
            launchSingleTop = true
            restoreState = true
        }
    }

    /** Opens the discover result of a producer, an actor or a tag: its videos under its name. */
    fun navigate(nav: AppConfig, producer: Producer? = null, actor: Actor? = null, tag: Tag2? = null) {
        // The title comes from the first non-null of producer, actor and tag. For example, with
        // only a tag it is the tag's name and both other ids are null.
        val route = DiscoverRoutes.Result(producer?.name ?: actor?.name ?: tag?.name, producer?.id, actor?.id, tag?.id)
        (nav as AppNavigator).navController().navigate(route)
    }
}
