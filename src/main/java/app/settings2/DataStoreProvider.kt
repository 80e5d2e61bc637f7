/*
 * Exposes one preferences DataStore, stored as "settings", on every Context, and runs its work on
 * the IO dispatcher under a SupervisorJob.
 */
@file:JvmName("DataStoreProvider")

package app.settings2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The JVM getter is named getDataStore2, and the delegate hands every Context the same instance.
 */
@get:JvmName("getDataStore2")
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "settings",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)

val logger by NovaLogger()
