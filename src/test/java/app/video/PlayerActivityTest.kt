package app.video

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.provider.Settings
import app.announcement2.PlayDurationUploader
import app.announcement2.CdnRouteChecker
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import playback.PlaybackState
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.StandIn
import java.util.concurrent.TimeUnit

/** A player activity as VideoActivity is one, without its Compose content. */
class TestPlayerActivity : PlayerActivity()

/**
 * The long-video player: PlayerActivity opened with a video id, its view model from the graph, and the screens'
 * calls on it (seek, brightness, CDN switch, skip preview), against the stand-in server's streams.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest : StandIn() {
    private val opened = mutableListOf<ActivityController<TestPlayerActivity>>()

    /** The keys the player loaded, as the playlists name them. */
    private val keysLoaded = mutableListOf<String>()

    @Before
    fun hostsOnTheStandIn() {
        runBlocking { koin.get<CdnRouteChecker>().checkCdnRoutes() } // the preview and full hosts are the stand-in server
    }

    @After
    fun closePlayers() {
        // closed once its source is set: a view model cleared while it still fetches the token would crash the app
        // (TokenManager turns the cancellation into a RuntimeException, which ACRA reports and exits on)
        opened.forEach { awaitUntil("the source") { it.get().viewModel.source() != null } }
        opened.forEach { it.pause().stop().destroy() }
        // lets the view models' last coroutines (on the main looper) finish before the settings are cleared
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun open(id: String): TestPlayerActivity {
        val intent = Intent(context, TestPlayerActivity::class.java).putExtra("id", id)
        val controller = Robolectric.buildActivity(TestPlayerActivity::class.java, intent).create().start().resume()
        opened += controller
        controller.get().viewModel.player.addAnalyticsListener(object : AnalyticsListener {
            override fun onLoadCompleted(time: AnalyticsListener.EventTime, info: LoadEventInfo, data: MediaLoadData) {
                if (data.dataType == C.DATA_TYPE_DRM) keysLoaded += info.dataSpec.uri.toString()
            }
        })
        return controller.get()
    }

    /** Runs the main looper and the clock, which the player's own thread waits on, until [done] holds. */
    private fun awaitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun PlayerViewModel.source(): String? = player.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun PlayerViewModel.awaitDuration() = awaitUntil("the playlist of $id") { player.duration > 0 }

    @Test
    fun aFreeVideoPlaysInFullWithItsKeyFromTheServerAndACoinVideoOnlyItsPreviewWithThePreviewKey() {
        val full = open("v1001").viewModel
        awaitUntil("the key of v1001") { "key://v1001" in keysLoaded }
        assertEquals("https://${server.authority()}/video/v1001/index.m3u8", full.source())
        assertEquals(1_520_000L, full.player.duration)

        keysLoaded.clear()
        val preview = open("v1002").viewModel // coins, not bought
        awaitUntil("the preview key") { "https://${server.authority()}/preview.key" in keysLoaded }
        assertEquals("https://${server.authority()}/preview/v1002/index.m3u8", preview.source())
        assertEquals(30_000L, preview.player.duration)
        assertFalse(keysLoaded.any { it.startsWith("key://") })
    }

    @Test
    fun seekingMovesThePlayerToTheFractionOfTheVideo() {
        val vm = open("v1004").viewModel
        vm.awaitDuration()
        vm.seekTo(0.25f)
        assertEquals(240_000L, vm.player.currentPosition) // a quarter of 960 s
        awaitUntil("the progress loop") { vm.progressState.value.progress.position.inWholeSeconds >= 240L }
        assertEquals(960L, vm.progressState.value.progress.duration.inWholeSeconds)
        assertTrue(vm.canSeek.value)
    }

    @Test
    fun theBrightnessGoesToTheWindow() {
        val activity = open("v1004")
        activity.viewModel.brightness.value = 0.3f
        awaitUntil("the window brightness") { activity.window.attributes.screenBrightness == 0.3f }
    }

    @Test
    fun aCdnSwitchPlaysTheVideoFromTheChosenHost() {
        val vm = open("v1001").viewModel
        awaitUntil("the source") { vm.source() != null }
        val other = "localhost:${server.port()}"
        runBlocking { RefreshSourceJob(vm, other).run() }
        awaitUntil("the source on $other") { vm.source() == "https://$other/video/v1001/index.m3u8" }
    }

    @Test
    fun skippingThePreviewStopsIt() {
        val vm = open("v1005").viewModel // coins, not bought: the preview
        awaitUntil("the preview") { vm.source() == "https://${server.authority()}/preview/v1005/index.m3u8" }
        vm.togglePlayback()
        assertTrue(vm.player.playWhenReady)
        vm.setSkipPreview()
        assertTrue(vm.skipPreview.value)
        assertFalse(vm.player.playWhenReady)
    }

    @Test
    fun thePlayersStateReachesTheScreenAndAPauseEndsThePlayTimer() {
        val vm = open("v1004").viewModel
        // loading: the controls and gestures show from Buffering on (Robolectric decodes nothing, so it stays there)
        awaitUntil("the loading player") { vm.playbackState.value == PlaybackState.Buffering }
        val timer = koin.get<PlayDurationUploader>()
        val events = PlayerEventListener(vm, 0) // as the player calls the view model's listener
        events.onIsPlayingChanged(true)
        assertEquals("v1004", timer.lastReportedValue)
        assertTrue(timer.lastOnlineTime > 0)
        events.onIsPlayingChanged(false)
        assertEquals(0L, timer.lastOnlineTime)
        assertTrue(timer.videoPlayDurations.containsKey("v1004"))
    }

    @Test
    fun theSensorTurnsTheScreenWithAutoRotateUnlessTheScreenIsLocked() {
        val activity = open("v1004")
        Settings.System.putInt(activity.contentResolver, "accelerometer_rotation", 1)
        val sensor = ScreenOrientationListener(activity)
        sensor.onOrientationChanged(100)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.requestedOrientation)
        activity.viewModel.screenLocked.value = true
        sensor.onOrientationChanged(260)
        assertEquals(ScreenOrientation.Landscape, activity.layoutMode)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.requestedOrientation)
    }
}
