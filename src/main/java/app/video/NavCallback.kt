package app.video

import app.history.openHistory
import app.model.FilterMode
import app.navigation.NavTarget
import effects.AppConfig
import effects.AppNavigator

/**
 * A no-argument callback that performs one navigation chosen by idx. Values 7 and 8 go to the
 * primary and secondary targets, 9 opens watch history, and 16 and 17 pop back to the comic route.
 * Every other value navigates up.
 */
class NavCallback(
    private val navController: AppConfig,
    private val idx: Int,
) : () -> Unit {
    override fun invoke() {
        when (idx) {
            7 -> {
                navController.navigate(NavTarget.Primary)
            }

            8 -> {
                navController.navigate(NavTarget.Secondary)
            }

            9 -> {
                openHistory(navController, FilterMode.WatchHistory)
            }

            16, 17 -> {
                // For 16 and 17, navController must be an AppNavigator with a controller set;
                // otherwise the cast throws ClassCastException or the check throws
                // IllegalStateException.
                val navCtrl = (navController as AppNavigator).controller
                if (null == navCtrl) throw IllegalStateException("Navigator has not set up a controller")
                // Passing false for inclusive keeps the comic destination on the stack and removes
                // only the entries above it.
                navCtrl.popBackStack("/comic?comicId={comicId}", false)
            }

            else -> {
                navController.navigateUp()
            }
        }
    }
}
