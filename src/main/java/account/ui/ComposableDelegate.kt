/*
 * Shows one of several screen sections chosen by an integer action code. Each section gets the
 * same modifier and the screen object, cast to the handler type that section takes.
 */
package account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cover.NovelCoverSection
import app.discover.navigation.NavGraphActions
import app.player.ShortVideosPlayerSection
import app.calreria.ClickActionHandler
import app.wallet.GameScreenPanel
import app.wallet.GameScreenSection

class ComposableDelegate(
    private val nodeId: Modifier,
    private val screen: Function1<*, *>,
    // 呼叫端的 Compose 變更旗標
    changed: Int,
    private val action: Int,
) {
    @Composable
    operator fun invoke() {
        // Codes 0 to 6 each pick a fixed section, and any other value, negative ones included,
        // falls to NovelCoverSection. In every branch except 6, the cast throws ClassCastException
        // if screen is not of that type.
        when (action) {
            0 -> MyVideosSection(nodeId, screen as NavGraphActions)
            1 -> MyVideosPanel(nodeId, screen as NavGraphActions)
            2 -> MyVideosPage(nodeId, screen as NavGraphActions)
            3 -> MyVideosPane(nodeId, screen as ClickActionHandler)
            4 -> GameScreenSection(nodeId, screen as NavGraphActions)
            5 -> GameScreenPanel(nodeId, screen as NavGraphActions)
            6 -> ShortVideosPlayerSection(nodeId, screen as (Any) -> Unit)
            else -> NovelCoverSection(nodeId, screen as NavGraphActions)
        }
    }
}
