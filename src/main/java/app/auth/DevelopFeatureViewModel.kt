package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The developer-mode gate of the member centre: whether developer mode is locked, and the
 * preferences the version tile reads.
 */
class DevelopFeatureViewModel(
    val prefs: SettingsRepository,
) : ViewModel() {

    /** Whether developer mode is locked; it stays locked until the unlock stores false. */
    val contentFlow: Flow<Boolean> = prefs.booleanFlow("developer_mode_locked", true)

    /** Whether developer mode is unlocked already, so the version tile asks no password. */
    val unlockedState: StateFlow<Boolean> = contentFlow.map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
