package app.flow

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.develop.ui.DevelopViewModel
import app.model.Announcement2
import app.model.BucketSiteName
import kotlinx.coroutines.launch

/**
 * Click actions that share one class; [kind] picks the body and says what the three captured values hold.
 */
class DispatchLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // The announcement's single button: title A's link when title A is the one shown, else title B's; an
            // empty link reaches the callback as null, as with the two-button row.
            13 -> {
                val announcement = second as Announcement2
                val link = (if ((first as String).isNotEmpty()) announcement.buttonLinkA else announcement.buttonLinkB) ?: ""
                (third as (String?) -> Unit)(link.ifEmpty { null })
            }
            // A CDN domain menu's "check status" item: closes the menu and checks that one domain now.
            14 -> {
                (first as MutableState<Boolean>).value = false
                val viewModel = second as DevelopViewModel
                viewModel.viewModelScope.launch { viewModel.updateSettings(setOf(BucketSiteName(third as String))) }
            }
        }
    }
}
