package app.develop.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.model.Hotline
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.LoadState
import state.LoadSuccess
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class DeveloperLinesTest : StandIn() {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theOssBucketSettingsListTheLinesAndThePreReleaseChannelOfTheRemoteConfiguration() {
        val model = koin.get<ChannelViewModel>()
        var lines: List<String> = emptyList()
        var channel: String? = null
        // lazyValue1 and lazyValue2 are loosely typed, hence the casts. Collecting in the model's
        // scope keeps the locals current while the test waits.
        model.viewModelScope.launch { (model.lazyValue1.value as Flow<List<String>>).collect { lines = it } }
        model.viewModelScope.launch { (model.lazyValue2.value as Flow<String?>).collect { channel = it } }

        ActionProvider(model, 1)() // the pull to refresh loads the remote configuration again
        // Both values must arrive before the wait ends, since the lines and the channel come from
        // the same reloaded configuration.
        idleUntil { lines.isNotEmpty() && channel != null }

        assertEquals(listOf(server.authority()), lines)
        assertEquals("stand-in", channel)
        stopTheWorkOf(model)
    }

    @Test
    fun anAddedMemberApiLineIsListedAnswersItsSpeedTestAndCanBeTakenOut() {
        val model = koin.get<DetailViewModel>()
        var listed: List<Hotline>? = null
        model.viewModelScope.launch { model.videos.collect { listed = it } }

        // Confirming the dialog's input with the server's authority adds it as a line.
        model.onAction(MemberApiSettingAction.OnConfirmAuthenticationApiKey(server.authority()))
        idleUntil { listed.orEmpty().any { it.host() == server.authority() } }

        val line = listed!!.first { it.host() == server.authority() }
        val latency = mutableStateOf<LoadState<Long?>?>(null)
        // testLatency writes its outcome into the state it is given. The wait also ends on an
        // error, so a failed test shows in the assertion message rather than as a timeout.
        model.testLatency(latency, line)
        idleUntil { latency.value is LoadSuccess || latency.value is state.ErrorState }
        assertTrue(latency.value.toString(), latency.value is LoadSuccess)

        // Removing the line must take it out of the collected list.
        model.dispatchAction<RouteRemovedAction>(line)
        idleUntil { listed.orEmpty().none { it.host() == server.authority() } }
        stopTheWorkOf(model)
    }
}
