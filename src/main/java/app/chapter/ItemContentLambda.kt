/*
 * Renders one row of a lazy list, either a chapter button row or a selector entry, and wires its
 * click to an ActionClickHandler in the matching mode. Recomposition is skipped when neither the
 * item scope nor the index changed.
 */
package app.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.actions.ChapterInfo2
import app.cms.ui.ListItemSelector
import app.ui.comic.ComicCard
import kotlinx.coroutines.CoroutineScope

class ItemContentLambda(
    private val component1: List<Any>,
    private val component2: String?,
    private val component3: CoroutineScope,
    private val component4: (Any) -> Unit,
    private val component5: androidx.compose.material.ModalBottomSheetState,
    private val component6: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Example: with incoming 0x80, an unchanged scope adds 0x2 and an unchanged index adds 0x10,
     * giving 0x92, which passes the skip test. A changed index adds 0x20 instead, giving 0xA2;
     * 0xA2 and 0x93 is 0x82, so the row recomposes.
     */
    override fun invoke(gridItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        if ((changed and 0x6) == 0) {
            changed = changed or if (composer.changed(gridItemScope)) 0x4 else 0x2
        }
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        if ((changed and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Mode 0 treats the list as ChapterInfo2 and uses ActionClickHandler mode 0. Any other
            // value treats it as ComicCard and uses mode 9, so the list's element type must match
            // the mode.
            when (component6) {
                0 -> {
                    val item = component1[index] as ChapterInfo2
                    // Each branch uses its own replace-group key, so switching modes does not
                    // reuse the other row's slot state.
                    composer.startReplaceGroup(-977403562)
                    // A row is marked selected when its id equals component2; a null component2
                    // matches only an item whose id is null.
                    ActionButtonRow(
                        data = item,
                        onClick = ActionClickHandler(component3, component4, item, component5, 0),
                        isSelected = component2 == item.id,
                        modifier = null,
                        composer = composer,
                        changed = 0x8
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    val item = component1[index] as ComicCard
                    composer.startReplaceGroup(-427721131)
                    ListItemSelector(
                        data = item,
                        onItemClick = ActionClickHandler(component3, component4, item, component5, 9),
                        isSelected = component2 == item.id,
                        modifier = null,
                        composer = composer,
                        changed = 0x8
                    )
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
