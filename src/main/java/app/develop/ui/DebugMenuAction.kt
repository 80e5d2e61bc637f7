/*
 * Maps a developer-menu case index to one action on the view model, so each menu row can be a
 * single callable object. Invoking it does one of three things: it navigates up, it dispatches a
 * route, or it hands back a flow or state object for the caller to observe. The index alone
 * decides which, and the type of the result changes from case to case.
 */
package app.develop.ui

import app.announcement2.TokenManager as ContentStore
import app.announcement2.RouteRepository
import app.flow.MappingFlow
import app.model.CodedException
import app.model.ContentTarget
import app.navigation.SettingRoute
import app.settings2.dataStore
import app.settings2.KeyIntFlow

/**
 * 開發者選單動作
 */
class DebugMenuAction(private val viewModel: DeveloperViewModel, private val caseIndex: Int) : () -> Any? {
    /**
     * Indices 1–19 open the developer screens of the menu's rows (EnvConfigContent), 0 goes back.
     * Indices 0–19 dispatch a route or run the debug tool and return Unit. Indices 20–28 return a
     * flow or state for the caller to observe.
     */
    override fun invoke(): Any? {
        // The branch result is discarded, so cases 0–19 fall through to the Unit return below,
        // while later cases return early.
        when (caseIndex) {
            0 -> viewModel.appConfig.navigateUp()
            // Cases 1, 7 and 11 dispatch literal path strings rather than SettingRoute constants.
            1 -> viewModel.dispatch("/test-flying-heart")
            2 -> viewModel.dispatch(SettingRoute.testAppUpdate)
            3 -> viewModel.dispatch(SettingRoute.testVideoCover)
            4 -> viewModel.dispatch(SettingRoute.comicCoverList)
            5 -> viewModel.dispatch(SettingRoute.comicDetail)
            6 -> viewModel.dispatch(SettingRoute.comicRead)
            7 -> viewModel.dispatch("/comic/testDownloadComicChapterImages")
            8 -> viewModel.dispatch(SettingRoute.videoCoverBenchmark)
            9 -> viewModel.dispatch(SettingRoute.withdrawScreen)
            10 -> viewModel.dispatch(SettingRoute.gameScreen)
            11 -> viewModel.dispatch("/novel/testNovelCoverList")
            12 -> viewModel.dispatch(SettingRoute.advertisementBenchmarks)
            13 -> viewModel.dispatch(SettingRoute.envConfiguration)
            14 -> viewModel.dispatch(SettingRoute.deviceId)
            15 -> viewModel.dispatch(SettingRoute.memberApiSetting)
            16 -> viewModel.dispatch(SettingRoute.cdnDomains)
            17 -> viewModel.dispatch(SettingRoute.ossBucketSettings)
            18 -> viewModel.dispatch(SettingRoute.testUploaderList)
            19 -> viewModel.dispatch(SettingRoute.testShortVideoList)
            20 -> return viewModel.preferences.lookup("announcement_enabled", true)
            21 -> return viewModel.statusSource.observe()
            22 -> return viewModel.stateHolder.state
            23 -> {
                // Any failure here is rethrown as a CodedException.
                try {
                    // The settings data store, where the environment screen stores the CMS version.
                    val data = viewModel.preferences.serviceHolder.context.dataStore.data
                    // Only building these wrappers is inside the try, so errors raised later,
                    // while the returned flow is collected, are not converted.
                    return MappingFlow(KeyIntFlow(data, "cms-version", 7), 4)
                } catch (e: Throwable) {
                    throw CodedException("查詢CMS版本失敗", e, false)
                }
            }
            24 -> return viewModel.preferences.lookup("cold-start-clear-cache", false)
            25 -> return viewModel.configLoader.loadConfig()
            // These casts assume the concrete store types, and a different implementation throws
            // ClassCastException, which nothing here catches.
            26 -> return (viewModel.contentUseCase.repository as ContentStore).updates
            27 -> return (viewModel.routeUseCase.cache as RouteRepository).routeStateView
            28 -> return viewModel.contentSource.selectMode(ContentTarget.Original)
            else -> return viewModel.serverStatus.observe()
        }
        // Indices outside 0–28, such as -1 or 29, never reach this line because they return the
        // server status observation.
        return Unit
    }
}
