package app.announcement2

import android.app.Application
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.client.ClientInfo
import app.device.oaid.OaidDeviceIdProvider
import app.feed.CloudRouteLoader
import app.model.AccessToken
import app.model.ApiException
import app.model.AppInfo
import app.model.AuthConfig
import app.model.ConfigCallback
import app.remote.AccountService
import app.remote.RemoteRepository
import app.remote.RetrofitProvider
import app.settings2.SettingsRepository
import app.settings2.dataStore
import kotlinx.coroutines.runBlocking
import org.joda.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App joins the build with the core issue
class TokenManagerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }
    private val appInfo = AppInfo(site = AuthConfig.Lsav, defaultEnvironment = ConfigCallback.Production)

    // wired as app/di2/KoinDefinition.kt wires them (indexes 24 and 25)
    private val koin = startKoin {
        modules(module {
            single<android.content.Context> { context }
            single { TextHolder().apply { text = "" } }
            single { ClientInfo() }
            single { appInfo }
            single { SettingsRepository(get(), get()) }
            single { CloudRouteLoader(get(), get()) }
            single { RetrofitProvider(null) }
            single { RemoteRepository(get(), get(), null, get()) }
            single { AccountService(get(), get()) }
            single { OaidDeviceIdProvider(context, get(), get(), "robolectric", "release") }
            single { TokenManager(context, get(), get(), "invite", get(), "robolectric", "release", get()) }
        })
    }.koin

    @After
    fun tearDown() {
        runBlocking { context.dataStore.edit { it.clear() } }
        stopKoin()
        server.stop()
    }

    @Test
    fun theDeviceSignsInKeepsItsTokenAndRefreshesItBeforeItExpires(): Unit = runBlocking {
        // no OAID on this device: the id falls back to the MD5 of its Android ID
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // the hotline is the stand-in server, as the route choice would have set it
        koin.get<RemoteRepository>().hdlineName = server.authority()
        val tokens = koin.get<TokenManager>()
        val settings = koin.get<SettingsRepository>()

        tokens.signInAndSync("nova-user", "secret") // device sign-in, sign up, then the profile
        val first = settings.fetchAccessToken()
        assertEquals(32, settings.getDeviceId()!!.length)
        tokens.signIn("nova-user", "secret")
        val wrong = runCatching { tokens.signIn("nova-user", "wrong") }.exceptionOrNull()
        assertTrue(wrong.toString(), wrong is ApiException)

        // under an hour left: the next call refreshes the token
        val signedIn = settings.fetchAccessToken()
        settings.saveAccessToken(AccessToken(signedIn.token, Instant.now().plus(30 * 60 * 1000L)))
        tokens.signIn("nova-user", "secret")
        val refreshed = settings.fetchAccessToken()
        assertNotEquals(signedIn.token, refreshed.token)
        assertTrue(refreshed.expiredAt.isAfter(Instant.now().plus(3600 * 1000L)))
        assertNotEquals(first.token, refreshed.token)
    }
}
