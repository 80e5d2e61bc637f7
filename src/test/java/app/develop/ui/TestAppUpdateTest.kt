package app.develop.ui

import androidx.lifecycle.viewModelScope
import app.model.ConfigPriority
import app.model.RemoteConfigItem
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import java.net.URL
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class TestAppUpdateTest : StandIn() {
    /** Publishes a remote configuration on the stand-in OSS, as the back office would. */
    private fun publish(latest: String, force: String) {
        val c = URL("https://${server.authority()}/config/remote_config.json").openConnection() as HttpsURLConnection
        c.requestMethod = "PUT"
        c.doOutput = true
        c.outputStream.use {
            it.write("""{"device": {"android": {"latest_version": "$latest", "current_version": "$latest", "force_version": "$force",
                "apk_download_file": "apk/nova-$latest.apk"}}, "download_url": ["https://${server.authority()}"]}""".toByteArray())
        }
        assertEquals(200, c.responseCode)
    }

    /** Runs the check as the screen does, in the view model's scope, with the main looper running. */
    private fun check(model: MemberApiSettingViewModel): Result<RemoteConfigItem> {
        // runCatching keeps a failure as a value, so the test can inspect it instead of the scope
        // failing.
        val work = model.viewModelScope.async { runCatching { model.awaitUpdateInfo() } }
        idleUntil { work.isCompleted }
        return work.getCompleted()
    }

    @Test
    fun aCheckFetchesTheRemoteConfigurationAndGivesTheUpdateItOffers() {
        val model = koin.get<MemberApiSettingViewModel>()
        val update = check(model).getOrThrow()
        // The APK link is the download_url entry joined with apk_download_file.
        assertEquals(RemoteConfigItem("8.70", ConfigPriority.Optional, listOf("https://${server.authority()}/apk/nova-8.70.apk")), update)

        publish(latest = "8.80", force = "8.70") // fetched again at once, not after the 30 s the configuration is kept
        val forced = check(model).getOrThrow()
        assertEquals(ConfigPriority.Force, forced.priority)
        assertEquals("8.80", forced.version)
    }

    @Test
    fun aCheckWhenThisIsTheLatestVersionFails() {
        publish(latest = "8.63", force = "8.00")
        val model = koin.get<MemberApiSettingViewModel>()
        val failure = check(model).exceptionOrNull()
        // The failure is a RuntimeException; the message shows whatever came back instead.
        assertTrue(failure.toString(), failure is RuntimeException)
    }
}
