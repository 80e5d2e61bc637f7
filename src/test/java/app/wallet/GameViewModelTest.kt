/*
 * Drives GameViewModel's game entry through the same coroutine the play screen launches, against
 * the test server. play launches BalanceConvertLoadingCoroutine on the view model's scope, waits
 * until its completion callback has run, and returns the throwable that callback received. Each
 * test then reads errorState and isLoading to see how the view model recorded a success or a
 * refusal.
 */
package app.wallet

import androidx.lifecycle.viewModelScope
import app.home.data.GameArgument
import app.home.data.GameId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import state.LoadSuccess
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class GameViewModelTest : StandIn() {
    /** Loads the game as the play screen does; what the loading coroutine ends with. */
    private fun play(viewModel: GameViewModel): Throwable? {
        var done = false
        var failure: Throwable? = null
        // The callback marks the coroutine finished and keeps its throwable. This gives idleUntil
        // a condition that turns true on success as well as on failure.
        viewModel.viewModelScope.launch(block = BalanceConvertLoadingCoroutine(viewModel) { done = true; failure = it })
        idleUntil { done }
        return failure
    }

    @Test
    fun enteringAGameGivesTheAddressThePageLoads() {
        val viewModel = koin.get<GameViewModel> { parametersOf(GameArgument(GameId("1001"), "ky", 1, 1)) }
        assertNull(play(viewModel))
        // Despite its name, errorState holds the LoadSuccess after a successful entry; first skips
        // null values until one is set.
        val state = runBlocking { viewModel.errorState.first { it != null } } as LoadSuccess
        assertEquals(listOf("https://${server.authority()}/game-play/ky/1001"), state.data.urls)
    }

    @Test
    fun aGameUnderMaintenanceIsNotEntered() {
        val viewModel = koin.get<GameViewModel> { parametersOf(GameArgument(GameId("2002"), "ag", 2, 2)) }
        assertNotNull(play(viewModel))
        // After a refusal the first value read must still be null, so nothing was recorded as
        // loaded.
        assertNull(runBlocking { viewModel.errorState.first() })
        assertEquals(false, viewModel.isLoading.value)
    }
}
