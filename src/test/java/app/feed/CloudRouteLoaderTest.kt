/*
 * Checks CloudRouteLoader's embedded production hotlines and how hotlineFlow picks its list from
 * the environment stored in the app's DataStore. With nothing stored it gives the production list,
 * and the Stage ordinal gives two preview hosts. The force-bense-qat flag overrides Stage with a
 * single review host. The DataStore is cleared before and after, so no stored environment leaks
 * into or out of the test.
 */
package app.feed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.model.ConfigCallback
import app.model.DomainSource
import app.settings2.SettingsRepository
import app.settings2.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudRouteLoaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun embeddedHotlinesFollowTheEnvironmentSettings(): Unit = runBlocking {
        val loader = GlobalContext.get().get<CloudRouteLoader>() // the graph that App.onCreate starts
        // the production groups: every domain carries its group's cloud; a group without domains adds nothing
        assertEquals(9, loader.prodHotlines.size)
        assertTrue(loader.prodHotlines.all { it.source == DomainSource.Embedded && it.cloud != null })
        // The nine entries carry exactly two distinct cloud names, so both production groups
        // contribute domains.
        assertEquals(setOf("Tencent Cloud", "Alibaba Cloud"), loader.prodHotlines.map { it.cloud!!.name }.toSet())

        context.dataStore.edit { it.clear() }
        // With the store cleared, the flow falls back to the production list.
        assertEquals(loader.prodHotlines, loader.hotlineFlow.first())
        // The environment is stored as the enum's ordinal under SettingsRepository.appEnvironment.
        context.dataStore.edit { it[SettingsRepository.appEnvironment] = ConfigCallback.Stage.ordinal }
        assertEquals(listOf("preview.sandbox.example", "preview-alt.sandbox.example"), loader.hotlineFlow.first().map { it.name })
        // the forced QAT flag wins over the stage environment
        context.dataStore.edit { it[booleanPreferencesKey("force-bense-qat")] = true }
        assertEquals(listOf("review.sandbox.example"), loader.hotlineFlow.first().map { it.name })
        // Cleared again so the forced flag and the stage do not reach later tests.
        context.dataStore.edit { it.clear() }
    }
}
