/*
 * Stores the Stage environment in the DataStore and reads it back through ConfigLoader. It then
 * checks that, for the site this build configures, SdkInitializer.initSdk returns false,
 * ProductionFetcher.fetch returns null and ProxyAddressResolver's clientIp is empty. Afterwards
 * the settings are cleared and Koin is stopped, so the next test starts from an empty store and a
 * fresh graph.
 */
package app.init

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.model.ConfigCallback
import app.prefs.ConfigLoader
import app.settings2.SettingsRepository
import app.settings2.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import proxy.ProxyAddressResolver
import testing.clearTheSettings

@RunWith(RobolectricTestRunner::class)
class AppVestPathTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @After
    fun tearDown() {
        clearTheSettings(context)
        stopKoin()
    }

    @Test
    fun theStoredEnvironmentIsReadAndASiteWithoutShieldSettingsNeverReachesTheSdk(): Unit = runBlocking {
        // Written before ConfigLoader is read, so loadConfig sees the stored ordinal.
        context.dataStore.edit { it[SettingsRepository.appEnvironment] = ConfigCallback.Stage.ordinal }
        // loadConfig's first emission maps the stored ordinal back to the enum value.
        assertEquals(ConfigCallback.Stage, koin.get<ConfigLoader>().loadConfig().first())

        assertFalse(koin.get<SdkInitializer>().initSdk())
        assertNull(koin.get<ProductionFetcher>().fetch())
        assertEquals("", koin.get<ProxyAddressResolver>().clientIp)
    }
}
