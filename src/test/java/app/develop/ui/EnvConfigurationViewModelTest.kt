/*
 * Checks EnvConfigurationViewModel against the settings store; the Koin graph is the one the
 * application started. The first test loads the defaults, picks Qat, V5 and forced Qat hotlines,
 * and syncs. It then expects ConfigLoader and CloudRouteLoader to read the new choice and a new
 * view model to load it back. The second test shows that syncing Production does not keep the
 * forced Qat hotlines. The store is cleared before and after each test, and Koin is stopped after
 * it.
 */
package app.develop.ui

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.drawable.ChannelConfig
import app.feed.CloudRouteLoader
import app.model.ConfigCallback
import app.prefs.ConfigLoader
import app.settings2.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.clearTheSettings

@RunWith(RobolectricTestRunner::class)
class EnvConfigurationViewModelTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    /**
     * Taken from the global context rather than started here.
     */
    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @Before
    fun emptySettings() = clearTheSettings(context) // other tests may leave the store filled

    @After
    fun tearDown() {
        clearTheSettings(context)
        // Stopping Koin means the graph does not outlive this test.
        stopKoin()
    }

    @Test
    fun theChosenEnvironmentIsWhatTheAppReadsAfterApplying(): Unit = runBlocking {
        val model = koin.get<EnvConfigurationViewModel>()
        // Loading from an empty store gives the defaults: Production, V7 and no forced Qat.
        CmsConfigLoadCoroutine(model)
        assertEquals(ConfigCallback.Production, model.environment.value)
        assertEquals(ChannelConfig.V7, model.cmsVersion.value)
        assertFalse(model.forceBenseQat.value)

        model.environment.value = ConfigCallback.Qat
        model.cmsVersion.value = ChannelConfig.V5
        model.forceBenseQat.value = true
        // Starts non-null, so the assertion fails if the callback is never called.
        var failure: Throwable? = Throwable("not completed")
        EnvConfigSyncCoroutine(model) { failure = it }
        assertNull(failure)

        // The environment the app reads is the one just applied.
        assertEquals(ConfigCallback.Qat, koin.get<ConfigLoader>().loadConfig().first())
        val routes = koin.get<CloudRouteLoader>()
        // With Qat chosen and forcing on, the hotlines in use are the Qat set.
        assertEquals(routes.qatHotlines, routes.hotlineFlow.first())

        // a fresh screen shows what is stored
        val again = koin.get<EnvConfigurationViewModel>()
        CmsConfigLoadCoroutine(again)
        assertEquals(ConfigCallback.Qat, again.environment.value)
        assertEquals(ChannelConfig.V5, again.cmsVersion.value)
        assertEquals(true, again.forceBenseQat.value)
    }

    @Test
    fun productionNeverKeepsTheForcedQatHotlines(): Unit = runBlocking {
        val model = koin.get<EnvConfigurationViewModel>()
        model.environment.value = ConfigCallback.Production
        model.forceBenseQat.value = true
        // The callback itself asserts that no failure was passed.
        EnvConfigSyncCoroutine(model) { assertNull(it) }

        val routes = koin.get<CloudRouteLoader>()
        // Even with forceBenseQat set, Production keeps the production hotlines.
        assertEquals(routes.prodHotlines, routes.hotlineFlow.first())
        assertEquals(ConfigCallback.Production, koin.get<ConfigLoader>().loadConfig().first())
    }
}
