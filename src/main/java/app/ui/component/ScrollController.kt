/*
 * Groups a ScrollState with a coroutine scope and an optional pending index.
 */
package app.ui.component

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class ScrollController(
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope
) {
    var pendingIndex: Int? = null
}
