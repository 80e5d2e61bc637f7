package app.develop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.theme3.AppBarTheme
import app.ui.component.BackgroundContainer
import app.widget.SwitchItem

/**
 * type 0 draws the background content, type 1 the forceBenseQatChecked switch, and any other value
 * the messUpHotlinesChecked switch.
 */
@Composable
fun EnvConfigComposables(type: Int, viewModel: EnvConfigurationViewModel) {
    when (type) {
        0 -> BackgroundContainer(color = AppBarTheme.AppBarThemeLocal.current.background) {
            EnvConfigBackgroundContent(viewModel = viewModel)
        }
        // Each switch shows unchecked until its flow emits.
        1 -> SwitchItem(
            checked = viewModel.forceBenseQatChecked.collectAsState(false).value,
            onCheckedChange = StateSetter(viewModel, 0)
        )
        else -> SwitchItem(
            checked = viewModel.messUpHotlinesChecked.collectAsState(false).value,
            onCheckedChange = StateSetter(viewModel, 3)
        )
    }
}
