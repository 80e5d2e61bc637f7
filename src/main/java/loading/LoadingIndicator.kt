package loading

import androidx.compose.runtime.Composer
import app.video.ui.compose

/** widget.LoadingIndicator, as compiled code calls it: the composer passed by hand. */
object LoadingIndicator {
    fun show(composer: Composer, changed: Int) = composer.compose { widget.LoadingIndicator() }
}
