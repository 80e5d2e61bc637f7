package app.shortvideo.navigation

import androidx.compose.runtime.Composable
import com.evtanex.nova.core.ui.model.Query
import domain.VideoQuery
import effects.AppConfig
import effects.AppNavigator
import app.video.toVideoQuery
import app.video.NavCallback
import app.discover.navigation.NavGraphActions
import org.koin.compose.koinInject
import shortvideo.ui.ShortVideosScreen
import app.systembars.SystemBars as FullScreenCallback

// The list arguments are handed over through the saved state of the previous back stack entry.
internal val PlayerScreenRoute: @Composable (FullScreenCallback) -> Unit = {
    val navigator = koinInject<AppConfig>() as AppNavigator
    val controller = navigator.navController()
    val pageTitle = controller.previousBackStackEntry?.savedStateHandle?.get<String>("page-title")
    val query = controller.previousBackStackEntry?.savedStateHandle?.get<Query>("q")
    val shuffle = controller.previousBackStackEntry?.savedStateHandle?.get<Boolean>("random") ?: false

    ShortVideosScreen(
        title = pageTitle.toString(),
        query = query?.toVideoQuery() ?: VideoQuery(),
        isSelected = shuffle,
        navCallback = NavCallback(navigator, 0),
        navActions = NavGraphActions(navigator, 11),
    )
}
