package overlay

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import widget.LoadingIndicator

object GridHeaderFactory {
    /** The overlay above the whole window while the main view model asks for it (the CMS check's reload): a spinner that takes the taps. */
    @Composable
    fun Show() {
        Box(Modifier.fillMaxSize().pointerInput(Unit) { awaitEachGesture { awaitFirstDown().consume() } }) {
            LoadingIndicator()
        }
    }
}
