/*
 * Renders one of two button composables from the same captured arguments, chosen by id: 0 draws
 * labelButton and any other id draws actionButton.
 */
package search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.wallet.StateResetAction
import app.wallet.actionButton

internal class ComposableBridge(
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val id: Int,
) {
  @Composable
  operator fun invoke() {
    when (id) {
      0 -> labelButton(modifier, text, enabled, onClick)
      else -> actionButton(modifier, text, enabled, onClick as StateResetAction)
    }
  }
}
