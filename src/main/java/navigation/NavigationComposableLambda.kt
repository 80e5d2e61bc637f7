/*
 * Adapts navigation callbacks to one three-argument function type, and variant chooses the action.
 * Variants 0, 1 and any value other than 2 call popWithPlayerResult on the controller with a
 * String, a VideoQuery and a Boolean.
 */
package navigation

import app.shortvideo.navigation.popWithPlayerResult
import app.video.NavCallback
import app.wallet.WithdrawScreen as withdrawScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import effects.AppConfig
import game.navigation.GameMenuAction
import domain.VideoQuery

class NavigationComposableLambda(
    private val controller: AppConfig,
    private val variant: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            // The arguments are cast unchecked, so a wrong type or a null throws at the cast
            // before popWithPlayerResult runs.
            0 -> controller.popWithPlayerResult(p1 as String, p2 as VideoQuery, p3 as Boolean)
            1 -> controller.popWithPlayerResult(p1 as String, p2 as VideoQuery, p3 as Boolean)
            // Variant 2 ignores all three arguments.
            // Variant 2 is the withdraw destination's composable content: p2 and p3 are its Composer and change flags.
            2 -> (@Composable { withdrawScreen(NavCallback(controller, 14), GameMenuAction(controller)) } as (Composer, Int) -> Unit)(p2 as Composer, p3 as Int)
            else -> controller.popWithPlayerResult(p1 as String, p2 as VideoQuery, p3 as Boolean)
        }
    }
}
