package app.launch

import androidx.lifecycle.viewModelScope
import domain.ConfigProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.editTheSettings

@RunWith(RobolectricTestRunner::class)
class CdnHealthCheckTest : StandIn() {
    /**
     * Nullable, since a test may fail before creating one; tearDown passes it to stopTheWorkOf
     * either way.
     */
    private var viewModel: LaunchViewModel? = null

    @Before
    fun setUp() {
        offerTheServerAsHotline()
    }

    @After
    fun tearDown() = stopTheWorkOf(viewModel)

    @Test
    fun theResumeCheckPicksThePreviewCdnFromTheServersDomains() {
        val viewModel = koin.get<LaunchViewModel>().also { this.viewModel = it }
        // The launch must finish before the check is run by hand.
        idleUntil { viewModel.launchStage.value == LaunchStage.Done }

        val errors = mutableListOf<Throwable>()
        // PerformHealthCheck receives the launched coroutine's scope, and every error it reports
        // lands in the list checked below.
        val check = viewModel.viewModelScope.launch { PerformHealthCheck(viewModel, { errors += it }, null).invoke(this) }
        idleUntil { check.isCompleted }

        val preview = runBlocking { koin.get<ConfigProvider>().previewDomain.first() }
        assertEquals(server.authority(), preview?.value)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun theCheckIsSkippedWhenTheSettingTurnsItOff() {
        // Written before the view model is created, so the launch already sees the check turned
        // off.
        editTheSettings(context) { it[androidx.datastore.preferences.core.booleanPreferencesKey("enable_preview_cdn_health_check")] = false }
        val viewModel = koin.get<LaunchViewModel>().also { this.viewModel = it }
        idleUntil { viewModel.launchStage.value == LaunchStage.Done }

        val check = viewModel.viewModelScope.launch { PerformHealthCheck(viewModel, {}, null).invoke(this) }
        idleUntil { check.isCompleted }

        // With the check off, previewDomain holds an empty value instead of the server's
        // authority.
        assertEquals("", runBlocking { koin.get<ConfigProvider>().previewDomain.first() }?.value)
    }
}
