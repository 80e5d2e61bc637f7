package app.launch

import androidx.lifecycle.Lifecycle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

/** The main screen's resume checks the CMS again: it reloads the pages once 30 minutes passed since the last load. */
@RunWith(RobolectricTestRunner::class)
class CmsCheckTest : StandIn() {
    private var viewModel: LaunchViewModel? = null
    private var loadsBefore = 0

    @After
    fun stopTheLaunch() = stopTheWorkOf(viewModel)

    private fun cmsLoads() = server.requests.count { it.endsWith("/cms/publish/result_v7") }

    /** The launched view model, its last load [minutesAgo] minutes back; resumed (after [meanwhile]), until its check is over. */
    private fun resumedAfter(minutesAgo: Long, meanwhile: (LaunchViewModel) -> Unit = {}): LaunchViewModel {
        offerTheServerAsHotline()
        val viewModel = koin.get<LaunchViewModel>().also { this.viewModel = it }
        idleUntil { viewModel.launchStage.value == LaunchStage.Done }
        val lastLoad = System.currentTimeMillis() - minutesAgo * 60_000
        viewModel.lastUpdateTime = lastLoad
        loadsBefore = cmsLoads()
        meanwhile(viewModel)
        viewModel.loadingKey = Unit // the check's last step clears it, on every path
        viewModel.onLifecycleEvent(Lifecycle.Event.ON_RESUME)
        idleUntil { viewModel.loadingKey == null }
        return viewModel
    }

    @Test
    fun aResumeHalfAnHourAfterTheLastLoadReloadsTheCms() {
        val viewModel = resumedAfter(31)

        assertEquals(loadsBefore + 1, cmsLoads())
        assertNull(viewModel.loadingKey)
    }

    @Test
    fun aResumeSoonerLoadsNothing() {
        resumedAfter(29)

        assertEquals(loadsBefore, cmsLoads())
    }

    @Test
    fun aReloadThatFailsKeepsThePagesOfTheLaunch() {
        var pages: Any? = null
        val viewModel = resumedAfter(31) { pages = it.loadState.value; server.stop() }

        assertSame(pages, viewModel.loadState.value)
        assertNull(viewModel.loadingKey)
    }
}
