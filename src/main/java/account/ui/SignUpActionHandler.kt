package account.ui

import app.filter.FilterModeHandler
import app.model.FilterMode
import effects.EventDispatcher

// One handler class for two actions; variant 0 dispatches the raw event, any other value applies a FilterMode.
class SignUpActionHandler(private val accountViewModel: ProfileViewModel,
                          private val variant: Int) : ((Any) -> Unit)
{

    override fun invoke(it: Any) {
        if (variant
            != 0
        ) {
            // Any nonzero variant casts the argument, so a non-FilterMode value throws
            // ClassCastException.
            FilterModeHandler.handle(accountViewModel.state, it as FilterMode)
        } else {
            EventDispatcher.dispatch(accountViewModel.state, it)
        }
    }
}
