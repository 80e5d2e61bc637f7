/*
 * Renders one of two screens chosen by index, both given the same padding. Index 0 shows the
 * discover screen wired to producer, actor and tag navigation, and any other index shows the
 * profile screen.
 */
package app.discover.navigation

import account.ui.MyProfileScreen
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.flow.DiscoverScreen
import effects.AppConfig
import org.koin.compose.koinInject

class NavGraphContent(
    private val values: PaddingValues,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                // Koin supplies this one AppConfig, which all three action handlers share.
                val appConfig = koinInject<AppConfig>()

                DiscoverScreen(
                    values,
                    NavGraphActions(appConfig, 0),
                    NavGraphActions(appConfig, 1),
                    NavGraphActions(appConfig, 2)
                )
            }

            else -> {
                MyProfileScreen(values)
            }
        }
    }
}
