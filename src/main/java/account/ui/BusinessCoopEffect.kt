package account.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The business-cooperation page's start ([ShareViewModelInitializer]): reloads the list, a failure shown as a toast. */
@Suppress("UNCHECKED_CAST")
fun BusinessCoopEffect(viewModel: AccountViewModel2, context: Context, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    ShareViewModelInitializer(viewModel, context, completion) as suspend CoroutineScope.() -> Unit
