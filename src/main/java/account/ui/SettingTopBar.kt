package account.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.TapCounterViewModel
import app.model.VersionFormatter
import app.ui.component.AppTopBar
import app.navigation.SettingRoute
import effects.AppNavigator

/** The setting screen's top bar; its back button goes up (ScreenNavigationActions 1). */
@Composable
fun FlowLayout(actions: CooperationViewModel) {
    AppTopBar(title = "设置", modifier = Modifier.statusBarsPadding(), onBack = { ScreenNavigationActions(1, actions)() })
}

/** The version tile's trailing text: the app's version. */
@Composable
fun VersionLabel(actions: CooperationViewModel) {
    Text((actions.itemsFlow.value as VersionFormatter).value)
}

/**
 * The version tile's press (kind 0): with developer mode unlocked ([unlocked]) it opens the developer settings;
 * else, while the special gesture is on ([specialAccess]), the press counts toward the unlock (a release of
 * [tapCounter]'s hold).
 */
class ClickHandler(
    private val unlocked: Boolean,
    private val actions: CooperationViewModel,
    private val specialAccess: Boolean,
    private val tapCounter: TapCounterViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (unlocked) {
            (actions.dispatcher as AppNavigator).navigate(SettingRoute.developer)
        } else if (specialAccess) {
            tapCounter.onTapReleased()
        }
    }
}
