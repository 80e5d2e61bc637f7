package app.ui.component

import androidx.lifecycle.ViewModel
import base.ErrorEvent
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.flow.MutableStateFlow
import org.slf4j.Logger
import state.LoadingState

/**
 * Base of the screens' view models: a logger named after the subclass and the last event (an error or a
 * dialog) for the screen to show.
 */
abstract class BaseViewModel : ViewModel() {
    /** The pending event for the screen, null when there is none. */
    val event = MutableStateFlow<Any?>(null)

    /** The loading state while a job of the screen runs, null when none runs. */
    val loading = MutableStateFlow<LoadingState?>(null)

    private val log by NovaLogger()

    fun logger(): Logger = log

    /** Logs the failure and posts it as an ErrorEvent; retry, when given, is what the screen offers to run again. */
    fun handleError(error: Throwable, retry: (() -> Any?)? = null) {
        logger().error(error.toString())
        event.value = ErrorEvent(error, retry)
    }

    fun setLoadingState(state: LoadingState?) {
        loading.value = state
    }
}
