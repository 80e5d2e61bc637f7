/*
 * Sets the brightness float in a mutable preferences map, and it persists only through the
 * caller's DataStore edit.
 */
package app.settings2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

suspend fun SaveBrightness(preferences: MutablePreferences, brightness: Float) {
    val name = "novel-setting-keys-brightness"
    preferences[floatPreferencesKey(name)] = brightness
}
