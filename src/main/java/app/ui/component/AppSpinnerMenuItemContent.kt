/*
 * Adapts a four-argument composable callback to a row-scoped lambda by passing the stored item,
 * content value and composer on, ignoring the row scope and changed.
 */
package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class AppSpinnerMenuItemContent(
    val selectedValue: Function4<Any?, Int, Composer, Int, Unit>,
    val itemValue: Any?,
    val content: Int,
    val changedFlags: Int
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // The last argument is always 0 or 8: for changedFlags 4096, shifting by 9 gives 8 and
        // masking keeps 8.
        this.selectedValue(this.itemValue, this.content, composer, (this.changedFlags shr 9) and 8)
    }
}
