package develop

import androidx.compose.runtime.Composer
import app.develop.ui.EditAuthorityDialog
import app.video.ui.compose

/** The developer screens' dialogs as the minified kinds call them (composer and masks passed by hand). */
object DevDialogs {
    /** The CDN screen's line dialog ([EditAuthorityDialog]); a null [title] keeps the dialog's own. */
    fun confirmDialog(title: String?, onDismiss: () -> Unit, composer: Composer, changed: Int) = composer.compose {
        if (title == null) EditAuthorityDialog(onDismiss = onDismiss) else EditAuthorityDialog(title, onDismiss)
    }
}
