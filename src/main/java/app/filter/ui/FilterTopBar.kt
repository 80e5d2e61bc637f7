/*
 * Draws the filter screen's top bar with a fixed title and a back action, padded below the status
 * bar.
 */
package app.filter.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

@Composable
fun BoxScope.FilterTopBar(onClick: () -> Unit) {
    val modifier = Modifier.statusBarsPadding()
    // Keyed on `onClick`, the wrapper is rebuilt only when a new callback arrives, so `AppTopBar`
    // sees the same lambda across recompositions.
    val onBackClick = remember(onClick) { { onClick() } }
    AppTopBar(
        title = "筛选",
        modifier = modifier,
        onBack = onBackClick
    )
}
