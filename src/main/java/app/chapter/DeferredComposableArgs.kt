/*
 * Stores a modifier, a title and a click handler, and renders one of four button or card UIs when
 * invoked as a composable. The choice depends on idx: 0 gives NegativeButton, 1 UnlockButton, 2
 * updatedButton and any other value comicCardAlt.
 */
package app.chapter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.updatedButton
import app.ui.comic.comicCardAlt
import app.ui.component.UnlockButton

class DeferredComposableArgs(
    private val changed: Int,
    private val title: String,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val idx: Int,
) {
    @Composable
    operator fun invoke() = when (idx) {
        0 -> {
            NegativeButton(modifier, title, onClick)
        }

        1 -> {
            UnlockButton(modifier, title, onClick)
        }

        2 -> {
            updatedButton(modifier, title, onClick)
        }

        else -> {
            comicCardAlt(modifier, title, onClick)
        }
    }
}
