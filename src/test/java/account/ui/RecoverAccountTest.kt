/*
 * Calls RecoverAccountAction on AccountViewModel3 directly. StandIn is built with aimed = false,
 * so each test first sets ANDROID_ID and points RemoteRepository's hdlineName at the server
 * itself. With a valid code, the original account must come back, resultState must hold its
 * profile, and the callback must receive null. With an unknown code, resultState must hold an
 * ApiException, the callback must get that same object, and the session must stay with the current
 * member.
 */
package account.ui

import android.provider.Settings
import app.model.ApiException
import app.model.Profile
import app.remote.AccountService
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ErrorState
import state.LoadSuccess
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class RecoverAccountTest : StandIn(aimed = false) {
    private suspend fun myId(): String =
        koin.get<AccountService>().getProfile(koin.get<SettingsRepository>().fetchAccessToken()).id

    @Test
    fun anotherDeviceRecoversTheAccountFromItsQrCode(): Unit = runBlocking {
        // A fixed ANDROID_ID gives the device a known id before its first sign-in.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        val session = koin.get<ApiClient>()

        // The access token doubles as the code this member's card carries.
        val code = session.getAccessToken() // the QR code of this device's member (its ID card)
        val owner = myId()
        session.registerDevice("fedcba98765432100123456789abcdef") // a new device id: the next sign-in is a new member
        session.getAccessToken() // signs the new device in
        assertNotEquals(owner, myId())

        val viewModel = koin.get<AccountViewModel3>()
        // reported starts non-null, so the later assertNull proves the callback was invoked with
        // null rather than never called.
        var reported: Throwable? = IllegalStateException("not called")
        RecoverAccountAction(viewModel, code) { reported = it }()

        assertNull(reported)
        assertEquals(owner, ((viewModel.resultState.value as LoadSuccess<*>).data as Profile).id)
        assertEquals(owner, myId())
    }

    @Test
    fun anUnknownCodeIsReportedAsAnError(): Unit = runBlocking {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        koin.get<RemoteRepository>().hdlineName = server.authority()
        koin.get<ApiClient>().getAccessToken() // signs the device in
        val owner = myId()

        val viewModel = koin.get<AccountViewModel3>()
        // Starting from null here, assertSame below proves the callback received exactly the error
        // stored in resultState.
        var reported: Throwable? = null
        RecoverAccountAction(viewModel, "not-a-card") { reported = it }()

        val error = (viewModel.resultState.value as ErrorState).error
        assertTrue(error.toString(), error is ApiException)
        assertSame(error, reported)
        assertEquals(owner, myId())
    }
}
