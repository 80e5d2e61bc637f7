/*
 * Exercises CooperationViewModel and TapCounterViewModel directly against the test server. The
 * ID-card QR code is checked when it is fetched and when the server is down. The tests also cover
 * the referral code shown, clearing the cache folder and comic downloads, and the developer-mode
 * lock read from SettingsRepository. Each test first refreshes NavigationState, or stops the
 * server, before calling into the model.
 */
package account.ui

import app.auth.TapCounterViewModel
import app.comic.ComicRepository
import app.prefs.NavigationState
import app.remote.AccountService
import app.settings2.SettingsRepository
import domain.ApiClient
import domain.MediaStore2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ErrorState
import state.LoadSuccess
import testing.StandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MemberCentreTest : StandIn() {

    @Test
    fun theIdCardShowsTheMembersIdAndTheQrCodeThatRecoversIt(): Unit = runBlocking {
        val model = koin.get<CooperationViewModel>()
        // Refreshing NavigationState first loads the profile that the model's qrCode and
        // inviteCode flows read from; without it those flows have no member to show.
        koin.get<NavigationState>().refresh(true) // the member centre's profile
        val me = koin.get<AccountService>().getProfile(koin.get<SettingsRepository>().fetchAccessToken())

        // The continuation is built around the model and invoked as a function; once it returns,
        // getQRCodeResult already holds the outcome.
        FetchQrCodeContinuation(model)()

        val code = (model.getQRCodeResult.value as LoadSuccess<*>).data as String
        assertEquals(me.showId, model.qrCode.first())
        // The fetched code must be accepted by fetchProfile and resolve to the same member id,
        // which is what lets the card recover the account elsewhere.
        assertEquals(me.id, koin.get<ApiClient>().fetchProfile(code).id)
        model.clearGetQRCodeResult()
        assertNull(model.getQRCodeResult.value)
    }

    @Test
    fun theReferralTileShowsTheMembersPromoteCode(): Unit = runBlocking {
        val model = koin.get<CooperationViewModel>()
        koin.get<NavigationState>().refresh(true)
        val me = koin.get<AccountService>().getProfile(koin.get<SettingsRepository>().fetchAccessToken())

        assertTrue(me.promoteCode.isNotEmpty())
        assertEquals(me.promoteCode, model.inviteCode.first())
    }

    @Test
    fun theIdCardReportsAServerThatCannotBeReached(): Unit = runBlocking {
        val model = koin.get<CooperationViewModel>()
        // With the server stopped, the fetch fails, and the failure must land in getQRCodeResult
        // as ErrorState rather than escape as an exception.
        server.stop()

        FetchQrCodeContinuation(model)()

        assertTrue(model.getQRCodeResult.value is ErrorState)
    }

    @Test
    fun clearingTheCacheEmptiesTheCacheFolderAndTheComicDownloads(): Unit = runBlocking {
        val model = koin.get<CooperationViewModel>()
        // Creates comic/1 under cacheDir with one file in it; after clearing, that file must be
        // gone while cacheDir itself still exists.
        val cached = File(koin.get<MediaStore2>().cacheDir, "comic/1/page.jpg").apply { parentFile!!.mkdirs(); writeText("x") }
        koin.get<ComicRepository>().downloadStates.clear()

        clearCache(model)

        assertFalse(cached.exists())
        assertTrue(koin.get<MediaStore2>().cacheDir.exists())
        assertTrue(koin.get<ComicRepository>().downloadStates.isEmpty())
    }

    @Test
    fun developerModeStaysLockedUntilTheUnlockStoresIt(): Unit = runBlocking {
        val model = koin.get<TapCounterViewModel>()
        // contentFlow first emits true while the lock is on; storing false under
        // developer_mode_locked must flip it, and unlockedState then turns true without further
        // calls, so idleUntil waits for it.
        assertTrue(model.contentFlow.first())

        koin.get<SettingsRepository>().setBoolean("developer_mode_locked", false) // what the unlock stores

        assertFalse(model.contentFlow.first())
        idleUntil { model.unlockedState.value }
    }
}
