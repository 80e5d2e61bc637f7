package popup

import androidx.compose.runtime.Composable

object FloatClamp {
    /** The popup ads of the main screen; draws nothing yet. */
    @Composable
    fun Show() {
    }
}
