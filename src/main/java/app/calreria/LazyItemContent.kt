/*
 * Renders a single row chosen by an integer index. Index 0 shows related videos from
 * PlayerViewModel, 1 a themed profile header, and 2 a text summary of the display configuration.
 * Indexes 3 to 6 are environment settings backed by EnvConfigurationViewModel, and every other
 * index shows a gesture setting backed by DevelopFeatureViewModel. View models and composition
 * locals are read inside Content, so it must be called from composition; each branch places its
 * content with the given modifier.
 */
package app.calreria

import account.ui.ProfileHeaderContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.auth.DevelopFeatureViewModel
import app.cms.ui.ScreenContentLambda
import app.develop.ui.CmsVersionContentLambda
import app.develop.ui.EnvConfigurationContentHolder
import app.develop.ui.EnvConfigurationViewModel
import app.develop.ui.EnvSwitchContent
import app.develop.ui.ListTile
import app.develop.ui.RestartNoticeContent
import app.theme2.AppTheme.LocalTheme as LocalAccountScreenTheme
import app.ui.component.BackgroundContainer
import app.ui.component.RefreshCoroutine
import app.video.PlayerViewModel
import app.video.ui.RelativeVideos
import org.koin.androidx.compose.koinViewModel

internal class LazyItemContent(
    private val modifier: Modifier,
    private val index: Int,
) {
    @Composable
    fun Content() {
        when (this.index) {
            0 -> {
                val relatedVideoUiState = koinViewModel<PlayerViewModel>().relatedVideos.value
                // With an empty list this branch emits nothing, so the lazy item it sits in takes
                // no visible space.
                if (!relatedVideoUiState.isEmpty()) {
                    val context = LocalContext.current

                    RelativeVideos(
                        modifier,
                        "相關視頻",
                        relatedVideoUiState,
                        ClickActionHandler(context, 5)
                    )
                }
            }

            1 -> {
                Box(modifier) {
                    val theme = LocalAccountScreenTheme.current
                    BackgroundContainer(
                        background = theme.headBackground,
                        content = { with(ProfileHeaderContent(theme)) { invoke() } }
                    )
                }
            }

            2 -> {
                val configuration = LocalConfiguration.current
                val density = LocalDensity.current
                val densityText = "Density DPI = " + configuration.densityDpi
                // toPx multiplies dp by the current density, and toInt truncates the result. For
                // example, 360 dp at density 2.75 gives 990.0, which becomes 990.
                val widthPx = with(density) { configuration.screenWidthDp.dp.toPx() }.toInt()
                val heightPx = with(density) { configuration.screenHeightDp.dp.toPx() }.toInt()
                val screenSizeDp =
                    "ScreenSize(dp) = (" + configuration.screenWidthDp + "x" + configuration.screenHeightDp + ")"
                val screenSizePx = "ScreenSize(px) = (" + widthPx + "x" + heightPx + ")"
                val fontScaleText = "FontScale = " + configuration.fontScale
                // The four parts are joined with newlines, so the tile shows one value per line,
                // starting with the DPI line and ending with the font scale line.
                val settingsText = densityText + "\n" + screenSizeDp + "\n" + screenSizePx + "\n" + fontScaleText
                ListTile(
                    this.modifier,
                    "顯示組態設定",
                    settingsText
                )
            }

            3 -> {
                // Rows 3 to 6 all resolve EnvConfigurationViewModel through the same owner.
                val viewModel = koinViewModel<EnvConfigurationViewModel>()
                // This row uses the four-argument form, with a subtitle and a switch. The integer
                // passed to EnvSwitchContent separates this switch from row 6's, which passes 2.
                RefreshCoroutine.SettingItem(
                    modifier,
                    "QAT使用本色環境",
                    EnvConfigurationContentHolder.qatEnvironmentSubtitle,
                    EnvSwitchContent(viewModel, 1)
                )
            }

            4 -> {
                val viewModel = koinViewModel<EnvConfigurationViewModel>()
                // Rows 4 and 5 use the three-argument form, with no subtitle, and pass their
                // trailing content as a lambda built from the view model.
                RefreshCoroutine.SettingItem(
                    modifier,
                    "CMS版本",
                    { CmsVersionContentLambda(viewModel)() }
                )
            }

            5 -> {
                val viewModel = koinViewModel<EnvConfigurationViewModel>()
                RefreshCoroutine.SettingItem(
                    modifier,
                    "連線環境",
                    { RestartNoticeContent(viewModel) }
                )
            }

            6 -> {
                val viewModel = koinViewModel<EnvConfigurationViewModel>()
                RefreshCoroutine.SettingItem(
                    modifier,
                    "測試ByteShield SDK專用",
                    EnvConfigurationContentHolder.byteShieldSubtitle,
                    EnvSwitchContent(viewModel, 2)
                )
            }

            else -> {
                // Any index outside 0 to 6, including negative ones, lands here and uses a
                // different view model type from rows 3 to 6.
                val viewModel = koinViewModel<DevelopFeatureViewModel>()
                RefreshCoroutine.SettingItem(
                    modifier,
                    "特殊手勢進入開發者模式",
                    EnvConfigurationContentHolder.gestureEntrySubtitle,
                    { ScreenContentLambda(viewModel, 9)(currentComposer, 0) }
                )
            }
        }
    }
}
