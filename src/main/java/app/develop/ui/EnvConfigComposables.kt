/*
 * Chooses one developer-settings control by type. 0 gives the background container, 1 gives the
 * QAT switch and any other value gives the hotline switch. Each switch reflects its view model
 * flow, and changes are routed through StateSetter.
 */
package app.develop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.theme3.AppBarThemeLocal
import app.ui.component.BackgroundContainer
import androidx.compose.material.Switch

@Composable
fun EnvConfigComposables(type: Int, viewModel: EnvConfigurationViewModel) {
    when (type) {
        0 -> BackgroundContainer(background = AppBarThemeLocal.current.background, content = EnvConfigBackgroundContent(viewModel))
        // collectAsState(false) shows the switch as off until the flow delivers its first value.
        1 -> Switch(
            checked = viewModel.forceBenseQat.collectAsState(false).value,
            onCheckedChange = StateSetter(viewModel, 0)
        )
        else -> Switch(
            checked = viewModel.messUpHotlines.collectAsState(false).value,
            onCheckedChange = StateSetter(viewModel, 3)
        )
    }
}
