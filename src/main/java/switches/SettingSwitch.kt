package switches

import androidx.compose.runtime.Composer
import app.ui.toggle.ToggleSwitch
import app.video.ui.compose

/** The developer screen's switch tiles, as the minified kinds call them: with the composer passed by hand. */
object SettingSwitch {
    /** The tile's trailing switch (ToggleSwitch) at [checked]; each flip goes to [onCheckedChange]. */
    fun switchRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) =
        composer.compose { ToggleSwitch(checked, onCheckedChange) }
}
