/*
 * Wraps a fixed set of CMSChannel arguments as a two-argument composable function object, so the
 * channel call can be run again later with whatever composer it receives. Every input is captured
 * at construction, and invoking the object only forwards them.
 */
package app.cms.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import callbacks.ActionCallback
import app.drawable.ChannelId
import navigation.NavigationComposableLambda
import app.calreria.ClickActionHandler
import app.discover.navigation.NavGraphActions

class CmsSectionWrapper(
    val modifier: Modifier,
    val uiState: ChannelId,
    val enabled: Boolean,
    val onFirstClick: ClickActionHandler,
    val onSecondClick: NavGraphActions, val onItemClick: NavigationComposableLambda,
    val onThirdClick: NavGraphActions, val onFourthClick: ClickActionHandler,
    val onLoadMore: ActionCallback, val onRefresh: ActionCallback,
    val onDetailClick: NavGraphActions, val changedFlags: Int, val changedFlags1: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored and the stored flags are passed instead. The lowest
     * bit of the first word is set, so CMSChannel treats the call as a forced recomposition rather
     * than skipping it.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        CMSChannel(
            modifier = this.modifier,
            uiState = this.uiState,
            enabled = this.enabled,
            onFirstClick = this.onFirstClick,
            onSecondClick = this.onSecondClick,
            onItemClick = this.onItemClick,
            onThirdClick = this.onThirdClick,
            onFourthClick = this.onFourthClick,
            onLoadMore = this.onLoadMore,
            onRefresh = this.onRefresh,
            onDetailClick = this.onDetailClick,
            composer = composer,
            changed = updateChangedFlags(
                this.changedFlags or 1
            ),
            changed1 = updateChangedFlags(this.changedFlags1)
        )
    }
}
