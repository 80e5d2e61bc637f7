package app.announcement2

import android.provider.Settings
import app.model.AccessToken
import app.model.ApiException
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.joda.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class TokenManagerTest : StandIn(aimed = false) {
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

    @Test
    fun aFetchCancelledOnTheWayEndsCancelledNotFailed(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        // cancelled while the sign-in is on the network, as when the player that asked closes: no failure escapes
        assertNull(withTimeoutOrNull(1) { koin.get<TokenManager>().fetchToken(true) })
    }
}
