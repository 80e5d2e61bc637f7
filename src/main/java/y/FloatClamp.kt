package y

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's helper object under the name its paged list calls it by: the list's loading spinner. */
object FloatClamp {
    @Composable
    fun LoadingIndicator(modifier: Modifier) = widget.LoadingIndicator(modifier)
}
