/*
 * Resolves each listed type from the Koin graph that App.onCreate starts and checks that it yields
 * exactly that class. It then checks a few built values, and that the interface bindings return
 * the same single instances as their implementations. A fixed Android ID is set before the test.
 * Afterwards the settings are cleared and Koin is stopped, so the next test's App.onCreate can
 * start its graph again.
 */
package app.di2

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.announcement2.AccountApiRepository
import app.announcement2.AnnouncementRepository
import app.announcement2.ApkUpdateManager
import app.announcement2.AppComponent
import app.announcement2.CdnRouteChecker
import app.announcement2.Clock
import app.announcement2.ContentLoader
import app.announcement2.GetPromotedDomainNameContinuation
import app.announcement2.KotlinInitializer
import app.announcement2.PlayDurationUploader
import app.announcement2.RouteRepository
import app.announcement2.ServiceBundle
import app.announcement2.ServiceHolder
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import app.announcement2.SourceHolder
import app.announcement2.TextHolder
import app.announcement2.TokenManager
import app.announcement2.TopicRepository
import app.announcement2.VideoRepository
import app.device.oaid.OaidDeviceIdProvider
import app.feed.CloudRouteLoader
import app.model.AgentInviteCode
import app.model.AppInfo
import app.model.AuthConfig
import app.remote.AccountService
import app.remote.ContextHolder
import app.remote.RemoteRepository
import app.remote.RetrofitProvider
import app.remote.TimingInterceptor
import app.settings2.SettingsRepository
import app.settings2.dataStore
import domain.ApiClient
import domain.ConfigProvider
import domain.RouteService
import kotlinx.coroutines.runBlocking
import android.provider.Settings
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.clearTheSettings

@RunWith(RobolectricTestRunner::class)
class KoinDefinitionTest {
    /**
     * The application Robolectric builds for the test, whose content resolver and settings the
     * test writes and clears.
     */
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    /** A device has an Android ID; without one the services it starts store an id of zeros, which outlives the test. */
    @Before
    fun aDeviceHasAnAndroidId() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun tearDown() {
        clearTheSettings(context)
        stopKoin()
    }

    @Test
    fun theGraphResolvesEveryServiceKoinDefinitionBuilds() {
        // Only concrete classes belong here, since each entry must resolve to an instance of
        // exactly that class; interfaces are checked by identity below.
        val types = listOf(
            AppInfo::class, RemoteRepository::class, TextHolder::class, CloudRouteLoader::class, ContextHolder::class,
            TimingInterceptor::class, RetrofitProvider::class, AccountService::class, SettingsRepository::class,
            AdaptiveTrackSelection.Factory::class, ServiceBundle::class, AgentInviteCode::class, AccountApiRepository::class,
            SourceHolder::class, PlayDurationUploader::class, TopicRepository::class, RouteRepository::class,
            ApkUpdateManager::class, AppComponent::class, ServiceHolder::class, CdnRouteChecker::class,
            KotlinInitializer::class, GetPromotedDomainNameContinuation::class, TokenManager::class,
            OaidDeviceIdProvider::class, ContentLoader::class, VideoRepository::class, AnnouncementRepository::class,
            Clock::class,
        )
        for (type in types) {
            // get resolves by the KClass. Comparing javaClass with type.java exactly fails on a
            // subclass, or on another implementation bound under that type.
            assertEquals(type.java, koin.get<Any>(type).javaClass)
        }
        // The built AppInfo names AuthConfig.Lsav as its site.
        assertEquals(AuthConfig.Lsav, koin.get<AppInfo>().site)
        assertEquals("", koin.get<AgentInviteCode>().value) // the test manifest names no agent_invite_code
        // the bound interfaces are the same singles
        assertSame(koin.get<RouteRepository>(), koin.get<RouteService>())
        // assertSame needs one instance, so each interface must be bound to the existing single
        // rather than a second object that merely compares equal.
        assertSame(koin.get<CdnRouteChecker>(), koin.get<ConfigProvider>())
        assertSame(koin.get<TokenManager>(), koin.get<ApiClient>())
        // SourceHolder is handed the graph's SettingsRepository itself as its source.
        assertSame(koin.get<SettingsRepository>(), koin.get<SourceHolder>().source)
        // AccountApiRepository wraps the very AccountService the graph hands out.
        assertSame(koin.get<AccountService>(), koin.get<AccountApiRepository>().accountService)
    }
}
