/*
 * Renders a titled bottom-sheet list. It uses ChapterListSheet when component7 is 0 and
 * SelectorSheet otherwise, passing both the same title, items, selected id, sheet state and click
 * callback.
 */
package app.chapter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.selector.SelectorSheet

class SectionComposable(
    private val component1: String,
    private val component2: List<Any>,
    private val component3: String?,
    private val component4: androidx.compose.material.ModalBottomSheetState,
    private val component5: (Any) -> Unit,
    private val component6: Int,
    private val component7: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The captured component6 flags, with the lowest
        // bit set, go through updateChangedFlags and are passed to whichever sheet is drawn.
        val changed2 = updateChangedFlags(component6 or 1)
        val onItemClick = component5
        when (component7) {
            0 -> ChapterListSheet(
                title = component1,
                items = component2,
                selectedItemId = component3,
                sheetState = component4,
                onItemClick = onItemClick,
                composer = composer,
                changed = changed2
            )
            else -> SelectorSheet(
                title = component1,
                items = component2,
                selectedItemId = component3,
                sheetState = component4,
                onItemClick = onItemClick,
                composer = composer,
                changed = changed2
            )
        }
    }
}
