/*
 * Runs one start-up per device ID and checks that only the device the server lists as disabled
 * raises a notice dialog. The helper signs the device in, waits for the stage Done and reads the
 * view model's event. In finally it cancels the view model's work and waits for it, so the second
 * start-up never overlaps the first.
 */
package app.launch

import androidx.lifecycle.viewModelScope
import app.prefs.NavigationState
import app.settings2.SettingsRepository
import base.DialogEvent
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import model.NoticeDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class NoticeDialogTest : StandIn() {

    /** Signs [device] in, loads its profile, runs a start-up to its end and tells whether it raised the notice dialog. */
    private fun startUpRaisesTheNotice(device: String): Boolean {
        runBlocking {
            val settings = koin.get<SettingsRepository>()
            settings.saveDeviceId(device)
            settings.saveAccessToken(null)
            koin.get<NavigationState>().refresh(true)
        }
        // The view model is fetched only after the sign-in state is saved, so its start-up uses
        // that device.
        val viewModel = koin.get<LaunchViewModel>()
        try {
            idleUntil { viewModel.launchStage.value == LaunchStage.Done }
            val event = viewModel.event.value
            // Only a DialogEvent carrying a NoticeDialog counts; any other event, or none at all,
            // gives false.
            return event is DialogEvent && event.dialog is NoticeDialog
        } finally {
            val job = viewModel.viewModelScope.coroutineContext.job
            job.cancel()
            idleUntil { job.isCompleted }
        }
    }

    @Test
    fun aStartUpOnADeviceTheServerDisabledRaisesTheNoticeAndOnAnEnabledOneItDoesNot() {
        // A single hotline offer serves both start-ups.
        offerTheServerAsHotline()

        assertTrue(startUpRaisesTheNotice("d15ab1ed-0000-4000-8000-000000000001")) // listed in data/member.json
        assertFalse(startUpRaisesTheNotice("e0ab1ed0-0000-4000-8000-000000000002"))
    }
}
