/*
 * Drives AccountViewState's sign-in against the test server through the Koin graph that StandIn
 * provides, inside runBlocking. One test signs up an account, then moves the session to a second
 * device so that the current member changes. It then signs back in through the view state and
 * checks that both the session and the cached profile belong to the first member again. The other
 * test checks that a missing password is refused before any request, with no result or event.
 */
package account.ui

import app.auth.ClickAction
import app.auth.SignUpViewModel
import app.auth.signUp
import app.model.Profile
import app.prefs.NodeSource
import app.remote.AccountService
import app.settings2.SettingsRepository
import base.ErrorEvent
import domain.ApiClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class AccountViewStateTest : StandIn() {
    /**
     * Resolves the current member by asking AccountService for the profile of the stored access
     * token, so it follows whichever sign-in the session holds last.
     */
    private suspend fun myId(): String =
        koin.get<AccountService>().getProfile(koin.get<SettingsRepository>().fetchAccessToken()).id

    @Test
    fun signsInWithAnAccountAndReloadsTheProfile(): Unit = runBlocking {
        val signUp = koin.get<SignUpViewModel>()
        signUp.accountInput.value = "member01"
        signUp.passwordInput.value = "password1"
        signUp.confirmInput.value = "password1"
        signUp(signUp)
        val member = myId()
        val session = koin.get<ApiClient>()
        // Registering a second device id and then fetching a fresh token signs the session in as a
        // new member, which the next assertion confirms; the sign-in below must restore the first
        // member.
        session.registerDevice("fedcba98765432100123456789abcdef") // another device, another member
        session.fetchToken(false)
        assertNotEquals(member, myId())

        val viewModel = koin.get<AccountViewState>()
        viewModel.query.value = "member01"
        viewModel.code.value = "password1"
        // canSubmit holds a state whose own value is the flag, so both levels are read; it is true
        // only once both fields are filled.
        assertTrue(viewModel.canSubmit.value.value)
        viewModel.submitRequest()

        assertNull((viewModel.event.value as ErrorEvent?)?.error)
        assertNull(viewModel.loading.value)
        assertEquals(member, myId())
        // The first value of NodeSource's node is cast to Profile, so this fails unless the
        // sign-in stored the first member's profile there.
        assertEquals(member, (koin.get<NodeSource>().node.first() as Profile).id) // the reloaded profile
    }

    @Test
    fun anEmptyPasswordStopsBeforeTheServer(): Unit = runBlocking {
        val viewModel = koin.get<AccountViewState>()
        viewModel.query.value = "member01"
        viewModel.submitRequest()
        assertNull(viewModel.result.value)
        assertEquals(ClickAction.Empty, viewModel.error.value)
        assertNull(viewModel.event.value)
    }
}
