package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppInfo
import app.prefs.LinkHolder
import app.prefs.LookupFacade
import app.prefs.PolicyHolder
import app.prefs.SessionWriter
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TapCounterViewModel(
    val source: LinkHolder,
    val repository: PolicyHolder,
    val settings: SessionWriter,
    val config: LookupFacade,
    val resolver: AppInfo
) : ViewModel() {

    val logger by NovaLogger()

    var job: Job? = null
    private var tapCount = 0
    var lastTapTime = 0L
    var retryCount = 0

    /** Whether developer mode is locked; it stays locked until the unlock stores false. */
    @Suppress("UNCHECKED_CAST")
    val contentFlow: Flow<Boolean> = config.lookup("developer_mode_locked", true) as Flow<Boolean>

    /** Whether developer mode is unlocked already, so the version tile asks no password. */
    val unlockedState: StateFlow<Boolean> = contentFlow.map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val overlayVisible = MutableStateFlow(false)

    val overlayState: StateFlow<Boolean> = overlayVisible

    val spinnerVisible = MutableStateFlow(false)

    val loadingState: StateFlow<Boolean> = spinnerVisible

    val errorVisible = MutableStateFlow(false)

    /**
     * True only while the overlay, spinner and error flags are all set. Collection starts with the
     * first subscriber, and the value reads false until then.
     */
    val stateFlow: StateFlow<Boolean> = combine(overlayState, loadingState, errorVisible) { overlay, loading, error ->
        overlay && loading && error
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = false
        )

    // Callbacks handed to the tap target, created on first use.
    val onTapStarted: () -> Unit by lazy {
        {
            // Release timing is measured from this stamp.
            lastTapTime = System.currentTimeMillis()
        }
    }

    val onTapReleased: () -> Unit by lazy {
        {
            onVisibilityChanged(false)
        }
    }

    /**
     * Passing true raises all three flags at once. Passing false treats the call as a release and
     * either counts it as a tap or clears everything.
     */
    fun onVisibilityChanged(e: Boolean) {
        if (e) {
            overlayVisible.value = true
            spinnerVisible.value = true
            errorVisible.value = true
        } else {
            val current = System.currentTimeMillis()
            val isFinish = current - lastTapTime

            // Taps only count while the overlay is shown and 2 to 10 seconds have passed.
            if (overlayState.value && isFinish in 2001..9999) {
                // Reached only for 2001..9999 ms: a 3000 ms hold counts, but exactly 2000 or 10000
                // ms resets.
                tapCount++

                if (tapCount == 4) {
                    // The fourth qualifying release sets the spinner, and a fifth clears all
                    // state.
                    spinnerVisible.value = true
                } else if (tapCount > 4) {
                    // Zeroing the stamp makes the next release's elapsed time far exceed 9999 ms,
                    // so it cannot count without a new press.
                    lastTapTime = 0
                    reset()
                }

            } else {

                reset()
            }

        }
    }

    /**
     * Hides all flags, zeroes both counters and cancels any running job.
     */
    fun reset() {
        tapCount = 0
        overlayVisible.value = false
        spinnerVisible.value = false
        errorVisible.value = false
        job?.cancel()
        retryCount = 0
    }

    /** Whether the version tile's unlock gesture is complete (overlay, spinner and error all set): the dialog shows. */
    val showUpdate get() = stateFlow
}
