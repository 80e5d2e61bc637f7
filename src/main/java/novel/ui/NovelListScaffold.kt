/*
 * Lays out the novel list inside a Scaffold: a ListTopBar with the title and navigator on top, a
 * transparent background so whatever is drawn behind shows through, and a body from
 * ListPullRefreshContent, which gets the pull-refresh state, view model, subtitle, theme, item
 * actions and refreshing flag along with the scaffold's padding.
 */
package novel.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import app.ui.common.ListTopBar
import novel.theme.NovelListScreenThemeData

@OptIn(ExperimentalMaterialApi::class)
internal class NovelListScaffold(
    private val title: String,
    private val navigator: NavCallback,
    private val pullRefreshState: PullRefreshState,
    private val viewModel: NovelPageCountViewModel,
    private val subtitle: String,
    private val settings: NovelListScreenThemeData,
    private val content: NavGraphActions,
    private val refreshing: State<Boolean>,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(p1: BoxScope) {
        // The padding handed to the content lambda is forwarded so the list can keep clear of the
        // top bar.
        Scaffold(
            topBar = { ListTopBar(title, navigator) },
            backgroundColor = Color.Transparent,
            content = { padding -> ListPullRefreshContent(
                pullRefreshState,
                viewModel,
                subtitle,
                settings,
                content,
                refreshing,
        )(padding) }, // called as the class it is: a class's @Composable invoke has no Function3.invoke for Scaffold to call
        )
    }
}
