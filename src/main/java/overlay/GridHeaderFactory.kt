package overlay

import androidx.compose.runtime.Composable

object GridHeaderFactory {
    /** The overlay above the whole window while the main view model asks for it; draws nothing yet. */
    @Composable
    fun Show() {
    }
}
