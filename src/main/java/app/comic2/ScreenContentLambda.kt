package app.comic2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.discover.navigation.NavGraphActions
import app.systembars.SystemBarsController
import app.ui.component.BackgroundContainer
import app.video.NavCallback
import novel.theme.NovelListScreenThemeData
import novel.ui.NovelListScaffold
import novel.ui.NovelPageCountViewModel

/**
 * The novel list screen inside its system bars (kind 1, the one kind its caller uses): the theme's background behind
 * [NovelListScaffold], whose list is titled with [title]. [novelCount] is the list's page count, null until worked out.
 */
@OptIn(ExperimentalMaterialApi::class)
class ScreenContentLambda(
    private val settings: NovelListScreenThemeData,
    private val title: String,
    private val navigator: NavCallback,
    private val pullRefreshState: PullRefreshState,
    private val viewModel: NovelPageCountViewModel,
    private val novelCount: Int?,
    private val onItemClick: NavGraphActions,
    private val isLoadingState: State<Boolean>,
    private val kind: Int,
) : @Composable (SystemBarsController) -> Unit {
    @Composable
    override fun invoke(controller: SystemBarsController) {
        BackgroundContainer(Modifier.fillMaxSize(), settings.background) {
            NovelListScaffold(title, navigator, pullRefreshState, viewModel, title, settings, onItemClick, isLoadingState)(this)
        }
    }
}
