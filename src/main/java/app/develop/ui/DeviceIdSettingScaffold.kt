/*
 * Builds a full-size Scaffold whose top bar shows DeviceIdSettingContent for the AppConfig inside
 * a BackgroundContainer using the current AppBarThemeLocal background, and whose body shows
 * DeviceIdSettingContent for the DeviceIdViewModel.
 */
package app.develop.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme3.AppBarThemeLocal
import app.ui.component.BackgroundContainer
import app.systembars.SystemBars as FullScreenCallback
import effects.AppConfig

internal class DeviceIdSettingScaffold(
    private val deviceIdState: AppConfig,
    private val navigationCallback: DeviceIdViewModel,
) : @Composable (FullScreenCallback) -> Unit {
    @Composable
    override operator fun invoke(safePaddingValues: FullScreenCallback) {
        // Scaffold hands its inner padding to content as it, so the body content gets the space
        // left below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { BackgroundContainer(background = AppBarThemeLocal.current.background) { DeviceIdSettingContent(deviceIdState) } },
            content = { DeviceIdSettingContent(navigationCallback, it) },
        )
    }
}
