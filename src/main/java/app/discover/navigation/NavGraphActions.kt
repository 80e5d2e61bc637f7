/*
 * Turns one untyped navigation event into a concrete navigation call. The integer index fixed at
 * construction chooses the branch that handles every value passed in. Each branch casts the value
 * to the type that branch expects. It then either hands the value to NavigationHelper, NavUtils,
 * GetProfileContinuation or an extension helper, or builds a route and navigates to it directly.
 * Because an instance is a plain (Any?) -> Unit, it can be passed wherever a callback is wanted,
 * and several indexes share identical branches.
 */
package app.discover.navigation

import app.actions.ActionValue
import app.comic.navigation.ComicRoute
import app.comic.navigation.NavRouteData
import app.comic2.UiActionLambda
import app.flow.ActionLambda2
import app.home.data.GameArgument
import app.model.Actor
import app.model.Producer
import app.model.Tag2
import app.model.TextValue
import app.settings2.NavCategory
import app.settings2.SettingsCache
import app.shortvideo.navigation.SingleTopNavOptions
import app.shortvideo.navigation.UploaderRoute
import app.shortvideo.navigation.navigateShortVideoPlayer
import comic.model.ComicRef
import domain.FetchTokenCoroutine
import effects.AppConfig
import effects.AppNavigator
import effects.NavUtils
import navigation2.NavigationHelper
import game.navigation.navigateWithArgument
import novel.navigation.NovelReadRoute
import novel.navigation.NovelRoute
import profile.GetProfileContinuation

/**
 * Every branch uses nav, and index never changes, so one instance always routes the same way; a
 * screen that needs several kinds of navigation builds one instance per index.
 */
class NavGraphActions(
    private val nav: AppConfig,
    private val index: Int
) : (Any?) -> Unit {
    /**
     * The caller must pass the type the current index expects; a value that is not an instance of
     * it throws ClassCastException at the cast, before any navigation. Any index outside 0 to 24,
     * negative ones included, falls to the else branch and is treated as an ActionValue for a
     * NovelRoute.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                value as Producer
                NavigationHelper.navigate(nav, value)
            }

            1 -> {
                value as Actor
                NavigationHelper.navigate(nav, actor = value)
            }

            2 -> {
                value as Tag2
                NavigationHelper.navigate(nav, tag = value)
            }

            3 -> {
                value as NovelReadRoute
                // Branches that use the navigation controller cast nav to AppNavigator, so
                // the injected AppConfig must be an AppNavigator.
                NavUtils.navigate(
                    (nav as AppNavigator).navController(),
                    value,
                    ActionLambda2(2, value, nav)
                )
            }

            4 -> {
                value as NovelReadRoute
                NavUtils.navigate(
                    (nav as AppNavigator).navController(),
                    value,
                    ActionLambda2(2, value, nav)
                )
            }

            5 -> {
                val actionValue = value as ActionValue
                // Indexes 5, 6 and 17 send the novel value through GetProfileContinuation, whereas
                // 8, 14 and the else branch build a NovelRoute and navigate to it directly.
                GetProfileContinuation.navigateToNovel(nav, actionValue.value)
            }

            6 -> {
                val actionValue = value as ActionValue
                GetProfileContinuation.navigateToNovel(nav, actionValue.value)
            }

            7 -> {
                val comicRef = value as ComicRef
                (nav as AppNavigator).navigate(ComicRoute(comicRef.value))
            }

            8 -> {
                val actionValue = value as ActionValue
                (nav as AppNavigator).navigate(NovelRoute(actionValue.value))
            }

            9 -> {
                val gameArgument = value as GameArgument
                // Here nav is used as the AppConfig it was given, with no AppNavigator cast,
                // unlike the ComicRoute and NovelRoute branches.
                nav.navigateWithArgument(gameArgument)
            }

            10 -> {
                val str = value as String
                val deviceIdRepository = nav as AppNavigator
                val settingsCache = SettingsCache.entries[str]
                // The looked-up entry is cast to NavCategory and its ordinal is shifted by one, so
                // a missing key gives -1; for example an entry with ordinal 0 gives 1 and opens
                // "/cms/" plus the key, while ordinal 3 gives 4 and opens "/account".
                val iB = if (settingsCache == null) -1 else (settingsCache as NavCategory).ordinal + 1
                // Only the values 1 to 5 navigate, so an unknown key, or an entry whose ordinal is
                // 5 or more, does nothing.
                if (iB == 1) {
                    deviceIdRepository.navigate("/cms/" + str)
                } else if (iB == 2) {
                    deviceIdRepository.navigate("/game")
                } else if (iB == 3) {
                    deviceIdRepository.navigate("/discover")
                } else if (iB == 4) {
                    deviceIdRepository.navigate("/account")
                } else if (iB == 5) {
                    deviceIdRepository.navigate("/app-center")
                }
            }

            11 -> {
                value as FetchTokenCoroutine
                // Indexes 11, 12, 20 and 21 pass true as the second argument, while index 15
                // passes false; apart from that these branches are the same.
                nav.navigateShortVideoPlayer(value.value.playlistId, true)
            }

            12 -> {
                value as FetchTokenCoroutine
                nav.navigateShortVideoPlayer(value.value.playlistId, true)
            }

            13 -> {
                val comicRef = value as ComicRef
                (nav as AppNavigator).navigate(ComicRoute(comicRef.value))
            }

            14 -> {
                val actionValue = value as ActionValue
                (nav as AppNavigator).navigate(NovelRoute(actionValue.value))
            }

            15 -> {
                value as FetchTokenCoroutine
                nav.navigateShortVideoPlayer(value.value.playlistId, false)
            }

            16 -> {
                val comicRef = value as ComicRef
                (nav as AppNavigator).navigate(ComicRoute(comicRef.value))
            }

            17 -> {
                val actionValue = value as ActionValue
                GetProfileContinuation.navigateToNovel(nav, actionValue.value)
            }

            18 -> {
                val gameArgument = value as GameArgument
                nav.navigateWithArgument(gameArgument)
            }

            19 -> {
                val comicRef = value as ComicRef
                (nav as AppNavigator).navigate(ComicRoute(comicRef.value))
            }

            20 -> {
                value as FetchTokenCoroutine
                nav.navigateShortVideoPlayer(value.value.playlistId, true)
            }

            21 -> {
                value as FetchTokenCoroutine
                nav.navigateShortVideoPlayer(value.value.playlistId, true)
            }

            22 -> {
                val textValue = value as TextValue
                // UploaderRoute is opened with SingleTopNavOptions, not with a lambda built from
                // the route and nav as in the novel-reader and index 23 branches.
                NavUtils.navigate(
                    (nav as AppNavigator).navController(),
                    UploaderRoute(textValue.value),
                    SingleTopNavOptions
                )
            }

            23 -> {
                val navRouteData = value as NavRouteData
                NavUtils.navigate(
                    (nav as AppNavigator).navController(),
                    navRouteData,
                    UiActionLambda(3, navRouteData, nav)
                )
            }

            24 -> {
                val comicRef = value as ComicRef
                (nav as AppNavigator).navigate(ComicRoute(comicRef.value))
            }

            else -> {
                val actionValue = value as ActionValue
                (nav as AppNavigator).navigate(NovelRoute(actionValue.value))
            }
        }
    }

    /**
     * A tap on a cover of the novel cover row ([img], [ranking], [page] tell which one). Nothing is
     * looked up before opening the novel, so it goes straight on to [onSuccess].
     */
    fun onNovelClick(img: () -> String?, ranking: String, page: Int, onSuccess: () -> Unit, onFailure: () -> Unit) = onSuccess()

    /** Opens novel [nv] the way this kind does (kind 8: its detail page, which picks the reader [mode] itself). */
    fun onReaderNavigate(mode: String, nv: String) = invoke(ActionValue(nv))
}
