/*
 * Fills a Box scope with LaunchBackdrop at full size; its invoke is private to this object.
 */
package app.launch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object ReferenceConstrainBlock {
    @Composable
    private operator fun BoxScope.invoke() {
        LaunchBackdrop(modifier = Modifier.fillMaxSize())
    }

}
