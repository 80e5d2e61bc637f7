package app.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** [upstream] held as state for as long as [owner] lives; null until it first emits. */
class FlowBinding(
    private val kind: Int,
    upstream: Flow<Any?>,
    owner: ViewModel,
) : StateFlow<Any?> by upstream.stateIn(owner.viewModelScope, SharingStarted.Eagerly, null)
