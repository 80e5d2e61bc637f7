/*
 * A do-nothing text-layout callback, kept as one shared object and used as a default.
 */
package app.ui.text

import androidx.compose.ui.text.TextLayoutResult

object EmptyTextLayoutAction : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {}
}
