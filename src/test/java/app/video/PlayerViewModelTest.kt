package app.video

import android.os.Looper
import android.support.v4.media.session.b_2
import androidx.datastore.preferences.core.edit
import app.announcement2.CdnRouteChecker
import app.remote.AccountService
import app.settings2.dataStore
import com.google.android.exoplayer2.ExoPlayer
import domain.ApiClient
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import testing.StandIn

/** The long-video player's view model, as the Koin graph builds it for a video id, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest : StandIn() {
    private val players = mutableListOf<ExoPlayer>()
    private val viewModels = mutableListOf<PlayerViewModel>()

    @Before
    fun setUp() {
        runBlocking { koin.get<CdnRouteChecker>().checkCdnRoutes() } // the preview and full hosts are the stand-in server
    }

    @After
    fun tearDown() {
        // no store clears these view models: their collectors and loads end here, before the graph and the server go
        viewModels.forEach { stopTheWorkOf(it) }
        players.forEach { it.release() }
    }

    private fun playerOf(id: String): PlayerViewModel = koin.get<PlayerViewModel> { parametersOf(id) }.also { viewModels += it }

    /** The view model's own player, to read the source it was given. */
    private fun PlayerViewModel.exoPlayer(): ExoPlayer =
        (PlayerViewModel::class.java.getDeclaredField("player").apply { isAccessible = true }.get(this) as ExoPlayer)
            .also { players += it }

    /** Runs the main looper (and its clock) until [done] holds. */
    private fun awaitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun playing(vm: PlayerViewModel): String? =
        vm.exoPlayer().currentMediaItem?.localConfiguration?.uri?.toString()

    /**
     * The member's own lists on GET video: watch, buy, favourite and like history. Asked off the main
     * thread, which keeps running the view model's coroutines meanwhile.
     */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun history(watch: Boolean = false, buy: Boolean = false, favorite: Boolean = false, like: Boolean = false): List<String> {
        val asked = GlobalScope.async(Dispatchers.IO) {
            val token = b_2.o(koin.get<ApiClient>())
            koin.get<AccountService>().searchVideosAdvanced(
                token, 1, 20, null, null, null, null, null, null, null, null, "", "", "",
                watch, buy, favorite, like, null, null, null, false, false
            ).items.map { it.id!! }
        }
        awaitUntil("the history") { asked.isCompleted }
        return asked.getCompleted()
    }

    @Test
    fun loadsTheVideoItsListsAndPlaysTheFullVideoOnlyWithFullPermission() {
        val free = playerOf("v1001") // payment_type 1: the whole video
        awaitUntil("the details and lists of v1001") {
            free.video.value != null && free.popularVideos.value.isNotEmpty() && free.actors.value.isNotEmpty() &&
                free.producer.value != null && free.relatedVideos.value.isNotEmpty() && playing(free) != null
        }
        assertEquals(listOf("a1"), free.video.value!!.actors.map { it.value })
        assertEquals(listOf("v1002", "v1005"), free.popularVideos.value.map { it.id }) // a1's videos by views, itself left out
        assertEquals(listOf("a1"), free.actors.value.map { it.id })
        assertEquals("p1", free.producer.value!!.id)
        // related by the tags t1, t2, or the latest videos once signed in: whichever loads last
        assertTrue(free.relatedVideos.value.map { it.id } in setOf(listOf("v1002", "v1003", "v1005"), listOf("v1002", "v1003", "v1004", "v1005")))
        assertEquals("https://${server.authority()}/video/v1001/index.m3u8", playing(free))

        val coins = playerOf("v1002") // payment_type 2, not bought: the preview only
        awaitUntil("the source of v1002") { playing(coins) != null }
        assertEquals("https://${server.authority()}/preview/v1002/index.m3u8", playing(coins))
        val vip = playerOf("v1003") // payment_type 3 and the member is no VIP: the preview only
        awaitUntil("the source of v1003") { playing(vip) != null }
        assertEquals("https://${server.authority()}/preview/v1003/index.m3u8", playing(vip))
    }

    @Test
    fun likesFavouritesAndTheWatchRecordGoToTheServer() {
        val vm = playerOf("v1004")
        awaitUntil("v1004") { vm.video.value != null }
        vm.sendEvent(PlayerEvent.AddLike)
        awaitUntil("the like") { history(like = true) == listOf("v1004") }
        vm.sendEvent(PlayerEvent.AddFavorite)
        awaitUntil("the favourite") { history(favorite = true) == listOf("v1004") }
        val again = playerOf("v1004") // the video opened again shows it as a favourite
        awaitUntil("the favourite shown") { again.favorite.value }
        vm.sendEvent(PlayerEvent.RemoveLike)
        awaitUntil("the like taken back") { history(like = true).isEmpty() }
        vm.sendEvent(PlayerEvent.RemoveFavorite)
        awaitUntil("the favourite taken back") { history(favorite = true).isEmpty() }
        vm.sendEvent(PlayerEvent.Watch)
        awaitUntil("the watch record") { history(watch = true) == listOf("v1004") }
    }

    @Test
    fun buyingAFreeVideoSucceedsAndACoinVideoIsRefusedUnpaid() {
        val free = playerOf("v1001")
        awaitUntil("v1001") { free.video.value != null }
        free.purchase()
        awaitUntil("the purchase") { history(buy = true) == listOf("v1001") }
        assertNull(free.toast.value)

        val coins = playerOf("v1005")
        awaitUntil("v1005") { coins.video.value != null && playing(coins) != null }
        coins.purchase()
        awaitUntil("the refusal") { coins.toast.value != null }
        assertEquals(listOf("v1001"), history(buy = true))
        assertEquals("https://${server.authority()}/preview/v1005/index.m3u8", playing(coins))
    }

    @Test
    fun reportAndCommentReachCustomerService() {
        val vm = playerOf("v1003")
        awaitUntil("v1003") { vm.video.value != null }
        vm.report("wrong title")
        assertEquals("wrong title", vm.reportReason.value)
        awaitUntil("the report") { vm.reportReason.value == null }
        vm.comment("lovely light")
        awaitUntil("the comment") { vm.comments.value == listOf("lovely light") }
        assertNull(vm.commentDraft.value)
        assertNull(vm.toast.value)
    }

    @Test
    fun findsAVideoByItsCodeAndReadsTheFullDetails() {
        val vm = playerOf("v1003")
        awaitUntil("the details of v1003") { vm.userState.value != null }
        assertEquals("City lights", vm.userState.value!!.title)
        var found: app.model.MediaItem? = null
        vm.viewModelScope.launch { FetchPlaybackUrlAction(vm, "NOV-005") { item, _ -> found = item }() }
        awaitUntil("the video of code NOV-005") { found != null }
        assertEquals("v1005", found!!.id)
    }

    @Test
    fun theVolumeGestureMovesTheMediaVolumeFromWhereItStarted() {
        val vm = playerOf("v1001")
        awaitUntil("v1001's source") { playing(vm) != null } // its loads done: none is cut off when the test ends
        val audio = vm.audioManager
        val music = android.media.AudioManager.STREAM_MUSIC
        audio.setStreamVolume(music, 2, 0)
        val onVolume = app.video.ui.PlayerEventHandler(vm, 1)
        onVolume(app.video.ui.VolumeGesture.Started)
        onVolume(app.video.ui.VolumeGesture.Changed(0.5f)) // half the player's height up
        val range = (audio.getStreamMaxVolume(music) - audio.getStreamMinVolume(music)).toFloat()
        assertEquals((0.5f * range + 2).toInt(), audio.getStreamVolume(music))
        assertEquals((0.5f * range + 2) / range, vm.volume.value!!, 0.001f)
    }
}
