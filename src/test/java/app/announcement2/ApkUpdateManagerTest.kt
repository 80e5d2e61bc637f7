/*
 * Drives ApkUpdateManager from the remote configuration on the test server and checks how the
 * version fields choose the update priority, then downloads the APK through AppUpdateViewModel.
 * publish replaces remote_config.json with an HTTPS PUT. After each publish, refreshRemoteConfig
 * is called with true; the first read uses false. The first value of updateInfo is the decision:
 * null means no update, otherwise it carries a priority, a version and download URLs built from
 * the download host and apk_download_file.
 */
package app.announcement2

import app.model.ConfigCallback
import app.model.ConfigPriority
import app.remote.RemoteRepository
import appupdate.AppUpdateViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import state.LoadSuccess
import testing.StandIn
import theme.ColorItem
import java.net.URL
import java.util.Base64
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class ApkUpdateManagerTest : StandIn(aimed = false) {
    /** Publishes a remote configuration on the stand-in OSS, as the back office would. */
    private fun publish(json: String) {
        // The URL uses the same authority the repository is pointed at, so the PUT replaces the
        // file that the refreshes read.
        val c = URL("https://${server.authority()}/config/remote_config.json").openConnection() as HttpsURLConnection
        c.requestMethod = "PUT"
        c.doOutput = true
        c.outputStream.use { it.write(json.toByteArray()) }
        // A non-200 answer fails here instead of showing up later as a stale configuration.
        assertEquals(200, c.responseCode)
    }

    /**
     * latest fills both latest_version and current_version, and force is the least allowed
     * version. The raw string keeps its indentation, which JSON parsing ignores.
     */
    private fun config(latest: String, force: String) = """
        {"device": {"android": {"latest_version": "$latest", "current_version": "$latest", "force_version": "$force",
          "apk_download_file": "apk/nova-8.70.apk"}}, "download_url": ["https://${server.authority()}"]}
    """

    @Test
    fun theVersionInfoDecidesNoneOptionalOrForced(): Unit = runBlocking {
        koin.get<RemoteRepository>().hdlineName = server.authority()
        val updates = koin.get<ApkUpdateManager>() // this app is 8.63

        // as served: 8.70 is out, 8.50 is the least allowed: an optional update, from the download host
        updates.refreshRemoteConfig(false, ConfigCallback.Production)
        // first() takes the current value, and the !! fails the test if no update was offered.
        val optional = updates.updateInfo.first()!!
        assertEquals(ConfigPriority.Optional, optional.priority)
        assertEquals("8.70", optional.version)
        assertEquals(listOf("https://${server.authority()}/apk/nova-8.70.apk"), optional.downloadUrls)

        // the user ignored 8.70 (the update prompt's ignore answer): no update
        koin.get<AppUpdateViewModel>().ignoreVersion("8.70")
        // The ignore goes through AppUpdateViewModel yet empties ApkUpdateManager's flow, so the
        // two share the ignored version.
        assertNull(updates.updateInfo.first())

        // 8.63 is below the least allowed version: a forced update, ignored or not
        publish(config(latest = "8.80", force = "8.70"))
        updates.refreshRemoteConfig(true, ConfigCallback.Production)
        val forced = updates.updateInfo.first()!!
        // 8.63 is below the force version 8.70, so the priority is Force even though 8.70 was
        // ignored. The reported version is the latest, 8.80, not the threshold.
        assertEquals(ConfigPriority.Force, forced.priority)
        assertEquals("8.80", forced.version)

        // this version is the latest: none
        publish(config(latest = "8.63", force = "8.00"))
        updates.refreshRemoteConfig(true, ConfigCallback.Production)
        // The latest version, 8.63, equals this app's version, and 8.00 is below it, so there is
        // no update.
        assertNull(updates.updateInfo.first())
    }

    @Test
    fun theApkDownloadsWhenTheUserAsksForTheUpdate(): Unit = runBlocking {
        koin.get<RemoteRepository>().hdlineName = server.authority()
        val updates = koin.get<ApkUpdateManager>()
        // The configuration as first served offers the optional 8.70 update used below.
        updates.refreshRemoteConfig(false, ConfigCallback.Production)
        val update = updates.updateInfo.first()!!

        val viewModel = koin.get<AppUpdateViewModel>()
        viewModel.onUpdateClick(update, ColorItem(), true)
        // uiState is polled. Each pass drains the main looper so that state posted there becomes
        // visible, then sleeps 20 ms before reading again.
        val loaded = withTimeout(10_000) {
            var state = viewModel.uiState.value
            while (state !is LoadSuccess) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                state = viewModel.uiState.value
            }
            // The loop leaves state smart-cast to LoadSuccess, so loaded.data is the downloaded
            // file.
            state
        }
        // The expected bytes are the body the server serves for the APK, and the saved file has to
        // match them byte for byte.
        val served = Base64.getDecoder().decode("UEsDBBQAAAAIAE5vdmEgc3RhbmQtaW4gQVBLIDguNzAK")
        assertArrayEquals(served, loaded.data.readBytes())
        // The file is saved under bense.apk, not under the served name nova-8.70.apk.
        assertEquals("bense.apk", loaded.data.name)
    }
}
