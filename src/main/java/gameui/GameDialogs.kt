package gameui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.video.ui.compose
import app.wallet.CustomerServiceSheetContent

/** The game dialogs' contents, as the minified kinds call them: with the composer passed by hand. */
object GameDialogs {
    /** The customer-service list (CustomerServiceSheetContent); a click hands the row's index to [onItemClick]. */
    @Suppress("UNCHECKED_CAST")
    fun customerServiceList(modifier: Modifier?, enabled: Boolean, list: List<*>, onItemClick: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.compose { CustomerServiceSheetContent(modifier ?: Modifier, enabled, list as List<String>) { onItemClick(it) } }
}
