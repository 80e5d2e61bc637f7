package advertisement.material

import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ads.AdConfig
import app.remote.ApiRequests
import app.remote.RemoteRepository
import app.remote.RetrofitProvider
import app.settings2.dataStore
import com.evtanex.nova.feature.advertisement.data.json.LogOholoData
import com.evtanex.nova.feature.advertisement.data.json.LogRequestBody
import com.evtanex.nova.feature.advertisement.data.json.LogResponse
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterialResponse
import domain.ApiClient
import domain.fetchAccessToken
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private val context: android.app.Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(0).also { StubServer.trustIt() }

    private val koin = GlobalContext.get() // the graph that App.onCreate starts

    @After
    fun tearDown() {
        runBlocking { context.dataStore.edit { it.clear() } }
        stopKoin()
        server.stop()
    }

    @Test
    fun theSplashAdLoadsWithItsCountdownAndItsEventIsSent(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        val oholo = koin.get<RetrofitProvider>().createRetrofit(server.authority()).create(OholoApi::class.java)

        val page = oholo.fetchOholoMaterial(1, 1, 2) as OholoMaterialResponse
        val splash = page.data!!.single()
        assertEquals(AdConfig.AppSplash, getAdConfig(splash.siteType!!))
        assertEquals(5.seconds, getDisplayDuration(splash))
        assertEquals("101.png", getIconFileName(splash))

        val token = koin.get<ApiClient>().fetchAccessToken()
        val event = LogOholoData(1, "2024-01-01", 101, "", 13, "")
        val sent = oholo.postEventLog(with(ApiRequests) { token.bearerHeader() }, LogRequestBody(listOf(event))) as LogResponse
        assertNull(sent.error)
    }
}
