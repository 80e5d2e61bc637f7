/*
 * Holds an index and a modifier, then calls reminderContent with both once invoked in composition.
 */
package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ContentLambda(
    private val modifier: Modifier,
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        reminderContent(index, modifier)
    }
}
