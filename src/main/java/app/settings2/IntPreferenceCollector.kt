package app.settings2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/** KeyIntFlow's collector: each Preferences becomes the Int under [key], [defaultValue] when unset (as getIntegerByKey). */
class IntPreferenceCollector(
    private val downstream: FlowCollector<Any?>,
    private val key: String,
    private val defaultValue: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as Preferences)[intPreferencesKey(key)] ?: defaultValue)
    }
}
