/*
 * Drives SignUpViewModel through its input values and signUp against the test server. The first
 * test signs up an account and switches the session to a new member by registering another device.
 * It then signs back in with the account and gets the first member's id back. The other tests
 * cover the field checks that run before any request and the error event for a wrong password.
 * Each view model is taken from Koin and filled in before signUp is called.
 */
package app.auth

import app.remote.AccountService
import app.settings2.SettingsRepository
import base.ErrorEvent
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class SignUpViewModelTest : StandIn() {
    /**
     * This is the current member's id, read with the stored token; comparing it before and after
     * shows which member the session holds.
     */
    private suspend fun myId(): String =
        koin.get<AccountService>().getProfile(koin.get<SettingsRepository>().fetchAccessToken()).id

    @Test
    fun signsUpThenAnotherDeviceSignsInToTheSameMember(): Unit = runBlocking {
        val signUp = koin.get<SignUpViewModel>()
        signUp.accountInput.value = "nova2026"
        signUp.passwordInput.value = "password1"
        signUp.confirmInput.value = "password1"
        // signUp takes the view model, and the same call signs in once pageState is SignIn.
        signUp(signUp)
        assertNull((signUp.event.value as ErrorEvent?)?.error)
        assertTrue(signUp.isLoading.value) // signed up
        assertNull(signUp.loading.value)
        val member = myId()

        val session = koin.get<ApiClient>()
        // Registering another id and fetching a token with false puts the session on a different
        // member, as the next assertion checks.
        session.registerDevice("fedcba98765432100123456789abcdef") // another device, another member
        session.fetchToken(false) // signs the new device in
        assertNotEquals(member, myId())

        val signIn = koin.get<SignUpViewModel>()
        // In SignIn mode no confirm input is set.
        signIn.pageState.value = AuthAction.SignIn
        signIn.accountInput.value = "nova2026"
        signIn.passwordInput.value = "password1"
        signUp(signIn)
        assertNull((signIn.event.value as ErrorEvent?)?.error)
        // A successful sign-in sets isDialogShown, and the session is the first member again.
        assertTrue(signIn.isDialogShown.value)
        assertEquals(member, myId())
    }

    @Test
    fun anEmptyFieldStopsBeforeTheServer(): Unit = runBlocking {
        val viewModel = koin.get<SignUpViewModel>()
        viewModel.pageState.value = AuthAction.SignIn
        viewModel.accountInput.value = "nova2026"
        // The password is left empty, so passwordError is Empty, the filled account has no error,
        // and no dialog opens.
        signUp(viewModel)
        assertEquals(ClickAction.Empty, viewModel.passwordError.value)
        assertNull(viewModel.accountError.value)
        assertFalse(viewModel.isDialogShown.value)

        // resetState runs before the inputs are filled again, and the confirm differs from the
        // password.
        viewModel.resetState()
        viewModel.accountInput.value = "nova2026"
        viewModel.passwordInput.value = "password1"
        viewModel.confirmInput.value = "password2"
        signUp(viewModel)
        assertEquals(ClickAction.NotMatch, viewModel.confirmError.value)
        // A mismatch stops the call before loading starts.
        assertFalse(viewModel.isLoading.value)
    }

    @Test
    fun aWrongPasswordIsPostedAsAnError(): Unit = runBlocking {
        val viewModel = koin.get<SignUpViewModel>()
        viewModel.pageState.value = AuthAction.SignIn
        viewModel.accountInput.value = "nobody"
        viewModel.passwordInput.value = "password1"
        signUp(viewModel)
        // A rejected sign-in is posted as an ErrorEvent, and the dialog stays closed.
        assertTrue(viewModel.event.value is ErrorEvent)
        assertFalse(viewModel.isDialogShown.value)
    }
}
