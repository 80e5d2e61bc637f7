package app.action

import app.develop.ui.ConfigViewModel
import app.develop.ui.ProfileViewModel

/** The back clicks of the developer test-list screens' top bars; [kind] says which view model [owner] is. */
class ClickLambda(private val owner: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        6 -> (owner as ConfigViewModel).cacheService.navigateUp()
        else -> (owner as ProfileViewModel).appConfig.navigateUp()
    }
}
