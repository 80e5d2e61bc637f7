package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.theme.LeShiAppTheme
import app.video.ui.compose

/** The app theme (LeShiAppTheme), as compiled code calls it: the composer passed by hand, bit 0 of [default] for the default dark mode. */
object AppTheme {
    @Suppress("UNCHECKED_CAST")
    fun render(darkMode: Boolean, content: ComposableLambda, composer: Composer, changed: Int, default: Int) =
        composer.compose { LeShiAppTheme(darkMode && default and 1 == 0, content as @Composable () -> Unit) }
}
