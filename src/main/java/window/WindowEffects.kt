package window

import androidx.compose.runtime.Composer
import app.calreria.VideoScreen
import app.video.ui.compose

/** The video screen under VideoActivity's system bars (app.calreria.VideoScreen), as compiled code calls it. */
object WindowEffects {
    fun apply(composer: Composer, changed: Int) = composer.compose { VideoScreen() }
}
