/*
 * Stores every argument of one GridView call so it can be replayed later as a composable by
 * invoking the object.
 */
package app.ui.component

import androidx.compose.runtime.Composable

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// File: FlowLayoutContent.kt
class FlowLayoutContent internal constructor(
    @JvmField val modifier: Modifier,
    @JvmField val columns: Int,
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp,
    @JvmField val items: List<Any?>,
    @JvmField val content: @Composable BoxScope.(Int, Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val default: Int
) {

    /**
     * This calls GridView again with the stored arguments.
     */
    @Composable
    operator fun invoke() {
        // Passes the stored fields by position in this order: modifier, columns, vertical spacing,
        // horizontal spacing, items, content.
        GridView(
            modifier,
            columns,
            verticalSpacing,
            horizontalSpacing,
            items,
            content
        )
    }
}
