package app.feed

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.model.AppInfo
import app.model.AuthConfig
import app.model.ConfigCallback
import app.model.DomainSource
import app.settings2.SettingsRepository
import app.settings2.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App joins the build with the core issue
class CloudRouteLoaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val appInfo = AppInfo(site = AuthConfig.Lsav, defaultEnvironment = ConfigCallback.Production)

    @Test
    fun embeddedHotlinesFollowTheEnvironmentSettings(): Unit = runBlocking {
        val settings = SettingsRepository(context, appInfo)
        val loader = CloudRouteLoader(settings, appInfo)
        // the production groups: every domain carries its group's cloud; a group without domains adds nothing
        assertEquals(9, loader.prodHotlines.size)
        assertTrue(loader.prodHotlines.all { it.source == DomainSource.Embedded && it.cloud != null })
        assertEquals(setOf("Tencent Cloud", "Alibaba Cloud"), loader.prodHotlines.map { it.cloud!!.name }.toSet())

        context.dataStore.edit { it.clear() }
        assertEquals(loader.prodHotlines, loader.hotlineFlow.first())
        context.dataStore.edit { it[SettingsRepository.appEnvironment] = ConfigCallback.Stage.ordinal }
        assertEquals(listOf("preview.sandbox.example", "preview-alt.sandbox.example"), loader.hotlineFlow.first().map { it.name })
        // the forced QAT flag wins over the stage environment
        context.dataStore.edit { it[booleanPreferencesKey("force-bense-qat")] = true }
        assertEquals(listOf("review.sandbox.example"), loader.hotlineFlow.first().map { it.name })
        context.dataStore.edit { it.clear() }
    }
}
