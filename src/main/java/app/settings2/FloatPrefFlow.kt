/*
 * Turns each DataStore Preferences snapshot into one Float, the value stored under the given key
 * or defaultValue when that key is absent, and sends it on to the wrapped collector.
 */
package app.settings2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPrefFlow(
    private val source: FlowCollector<Float>,
    private val key: String,
    private val defaultValue: Float,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val keyObj = floatPreferencesKey(key)
        source.emit(value[keyObj] ?: defaultValue)
    }

}
