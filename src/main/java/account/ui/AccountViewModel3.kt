/*
 * Holds the account repository and config, a logger, and a Compose result state that the recovery
 * flow reads and writes.
 */
package account.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.prefs.ChannelHolder
import effects.AppConfig
import com.evtanex.nova.core.logging.NovaLogger

class AccountViewModel3(
    val repository: ChannelHolder,
    val service: AppConfig,
) : ViewModel() {

    val logger by NovaLogger()
    /**
     * Null means no recovery request has run yet; otherwise it holds a loading, success or error
     * state.
     */
    val resultState: MutableState<Any?> = mutableStateOf(null)

    val resultStateHolder get() = resultState // same state object as resultState
}
