/*
 * Turns each DataStore Preferences snapshot into one Boolean. It reads the value stored under the
 * given key name and sends it on to the wrapped collector.
 */
package app.settings2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefFlow(
    private val source: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val keyObj = booleanPreferencesKey(key)
        // If the key has no stored value, defaultValue is sent instead, so downstream always
        // receives a non-null Boolean.
        source.emit(value[keyObj] ?: defaultValue)
    }

}
