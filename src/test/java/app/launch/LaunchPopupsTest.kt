/*
 * Checks what the launch view model shows over the screens once its start-up ends: the update
 * reminder, announcements one at a time, the popup ad after them, and the landing link. Each test
 * gets its view model through launched(), which offers the test server as a hotline and waits
 * until the stage is Done and the announcement ids have been read. The @After method stops that
 * view model's work.
 */
package app.launch

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.viewModelScope
import app.announcement2.AnnouncementRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.editTheSettings

/** What the launch shows over the screens: the update reminder, the announcements, the popup ad, the landing link. */
@RunWith(RobolectricTestRunner::class)
class LaunchPopupsTest : StandIn() {
    private var viewModel: LaunchViewModel? = null

    @After
    fun stopTheLaunch() = stopTheWorkOf(viewModel)

    private fun launched(): LaunchViewModel {
        offerTheServerAsHotline()
        val viewModel = koin.get<LaunchViewModel>().also { this.viewModel = it }
        // the sequence's last step, after the stage is Done: the announcements it read
        idleUntil { viewModel.launchStage.value == LaunchStage.Done && viewModel._announcementIds.value != null }
        return viewModel
    }

    private fun LaunchViewModel.run(block: suspend CoroutineScope.() -> Unit) {
        // The block runs in the view model's own scope and the caller waits until it completes, so
        // work needing that scope is finished before the next assertion.
        val job = viewModelScope.launch(block = block)
        idleUntil { job.isCompleted }
    }

    @Test
    fun theStartUpRemindsOfTheUpdateTheServerOffers() {
        val viewModel = launched()

        // The version in state must print as 8.70, the update the server offers, and the dialog
        // shown must be the update reminder.
        assertEquals("8.70", viewModel.state.value?.version.toString())
        assertEquals(LaunchDialog.UpdateReminder, viewModel.dialog.value)
    }

    @Test
    fun announcementsShowOneByOneAndHoldThePopupAdBackUntilTheyAreDismissed() {
        // The announcements are fetched into the repository before the view model is created.
        runBlocking { koin.get<AnnouncementRepository>().fetchAnnouncements() }
        val viewModel = launched()

        for (id in listOf("1", "2", "3")) {
            // visibleAnnouncements must show ids 1, 2 and 3 in that order, and each one is
            // dismissed before the next is expected.
            val shown = runBlocking { viewModel.visibleAnnouncements.first() }!!
            assertEquals(id, shown.id.value)
            // While an announcement is up, popupAds must emit nothing within 500 ms, so
            // withTimeoutOrNull yields null.
            assertNull(runBlocking { withTimeoutOrNull(500) { viewModel.popupAds.first() } })
            @Suppress("UNCHECKED_CAST")
            viewModel.run(ViewModelSetUpdate(viewModel, shown.id, null) as suspend CoroutineScope.() -> Unit)
        }

        assertNull(runBlocking { viewModel.visibleAnnouncements.first() })
        // After the third dismissal no announcement is visible, and the first non-null popup ad,
        // awaited for up to 10 seconds, must have id 103.
        assertEquals("103", runBlocking { withTimeout(10_000) { viewModel.popupAds.filterNotNull().first() } }.id)
    }

    @Test
    fun noAnnouncementShowsWhenTheyAreTurnedOff() {
        // With announcement_enabled false, all three ids are still read, but none of the
        // announcements becomes visible.
        editTheSettings(context) { it[booleanPreferencesKey("announcement_enabled")] = false }
        runBlocking { koin.get<AnnouncementRepository>().fetchAnnouncements() }
        val viewModel = launched()

        assertEquals(3, viewModel._announcementIds.value?.size)
        assertNull(runBlocking { viewModel.visibleAnnouncements.first() })
    }

    @Test
    fun theLandingLinkIsTheSitesOwnLandingDomainWithoutAnAgentCode() {
        val viewModel = launched()

        val links = mutableListOf<String>()
        val errors = mutableListOf<Throwable>()
        // LandingLinkLoader is invoked in the view model's scope with callbacks that collect
        // errors and links. With a null agent code, exactly one link arrives, the server's
        // /landing path, and no error is reported.
        viewModel.run { LandingLinkLoader(viewModel, { errors += it }, { links += it }, null).invoke(this) }

        assertEquals(listOf("https://${server.authority()}/landing"), links)
        assertEquals(emptyList<Throwable>(), errors)
    }
}
