/*
 * Stores a modifier, a title, a description and a click handler, and renders one of four UIs when
 * invoked as a composable. The choice depends on idx: 0 gives comicCard, 1 DepositBottomSheet, 2
 * RegisterPrompt and any other value chapterTitleRow. Each UI receives the same four arguments.
 */
package app.chapter

import account.register.RegisterPrompt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.comic.chapterTitleRow
import app.ui.component.DepositBottomSheet

class DeferredComposable(
    private val modifier: Modifier,
    private val title: String,
    private val description: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val idx: Int,
) {
    @Composable
    operator fun invoke() = when (idx) {
        0 -> {
            comicCard(modifier, title, description, onClick)
        }

        1 -> {
            DepositBottomSheet(modifier, title, description, onClick)
        }

        2 -> {
            RegisterPrompt(modifier, title, description, onClick)
        }

        else -> {
            chapterTitleRow(modifier, title, description, onClick)
        }
    }
}
