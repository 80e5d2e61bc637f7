/*
 * Builds OholoApi with RetrofitProvider on the test server's authority and fetches one material
 * page. The page must hold exactly one splash item, which maps to AdConfig.AppSplash with a
 * five-second display and the icon file 101.png. It then posts a single event log with the session
 * token's bearer header and expects no error in the response.
 */
package advertisement.material

import android.provider.Settings
import app.ads.AdConfig
import app.remote.ApiRequests
import app.remote.RemoteRepository
import app.remote.RetrofitProvider
import com.evtanex.nova.feature.advertisement.data.json.LogOholoData
import com.evtanex.nova.feature.advertisement.data.json.LogRequestBody
import com.evtanex.nova.feature.advertisement.data.json.LogResponse
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterialResponse
import domain.ApiClient
import domain.fetchAccessToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.seconds
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class SplashAdTest : StandIn(aimed = false) {
    @Test
    fun theSplashAdLoadsWithItsCountdownAndItsEventIsSent(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // With aimed = false, the test itself sets the device id and points RemoteRepository at
        // the server before any token is fetched.
        koin.get<RemoteRepository>().hdlineName = server.authority()
        // The Retrofit instance targets the server's authority directly, so the ad calls go
        // through OholoApi alone.
        val oholo = koin.get<RetrofitProvider>().createRetrofit(server.authority()).create(OholoApi::class.java)

        val page = oholo.fetchOholoMaterial(1, 1, 2) as OholoMaterialResponse
        // single() fails unless the page holds exactly one item, and data!! fails on a missing
        // list.
        val splash = page.data!!.single()
        assertEquals(AdConfig.AppSplash, getAdConfig(splash.siteType!!))
        assertEquals(5.seconds, getDisplayDuration(splash))
        assertEquals("101.png", getIconFileName(splash))

        val token = koin.get<ApiClient>().fetchAccessToken()
        val event = LogOholoData(1, "2024-01-01", 101, "", 13, "")
        // bearerHeader is an extension declared in ApiRequests, brought into scope with with() to
        // build the authorization argument from the token.
        val sent = oholo.postEventLog(with(ApiRequests) { token.bearerHeader() }, LogRequestBody(listOf(event))) as LogResponse
        assertNull(sent.error)
    }
}
