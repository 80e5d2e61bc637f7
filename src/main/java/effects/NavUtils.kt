package effects

import androidx.compose.runtime.Composable

object NavUtils {
    /** The frame around the activity's content. */
    @Composable
    fun Content(content: @Composable () -> Unit) {
        content()
    }
}
