/*
 * Runs one of two click actions, picked by index. Index 0 launches FetchBankNameCoroutine in the
 * view model's scope with a handler built from the context, and any other index passes a handler
 * to handleEvent.
 */
package app.wallet

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.calreria.ClickActionHandler
import kotlinx.coroutines.launch

class ContextAction(
    val viewModel: BrowseViewModel,
    val context: Context,
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            val handler = ClickActionHandler(context, 17)
            val vm = viewModel
            vm.viewModelScope.launch(block = FetchBankNameCoroutine(vm, handler))
            // Both branches return Unit, so callers never receive the launched Job.
            Unit
        }
        else -> {
            val handler = ClickActionHandler(context, 18)
            viewModel.handleEvent(handler)
            Unit
        }
    }
}
