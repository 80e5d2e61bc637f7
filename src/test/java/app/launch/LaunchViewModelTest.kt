/*
 * Runs the launch view model's start-up against the test server through Koin, once with the server
 * offered as a hotline and once without. With a route, the start-up reaches Done with the CMS
 * pages loaded and the server chosen as the route. Without one, it stops at ReadCMS with a network
 * error whose event carries a retry.
 */
package app.launch

import app.announcement2.RouteRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ErrorState
import state.LoadSuccess
import base.ErrorEvent
import app.model.NetworkException
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class LaunchViewModelTest : StandIn() {
    /**
     * Held for tearDown, which stops the view model's work after each test.
     */
    private var viewModel: LaunchViewModel? = null

    @After
    fun tearDown() = stopTheWorkOf(viewModel)

    @Test
    fun theStartUpRunsToDoneWithTheCmsPagesAndTheChosenRoute() {
        offerTheServerAsHotline()
        val viewModel = koin.get<LaunchViewModel>().also { this.viewModel = it }

        idleUntil { viewModel.launchStage.value == LaunchStage.Done }

        // loadState holds the pages as a LoadSuccess whose data is a list of NavRoute, and their
        // titles must come in exactly this order.
        val pages = (viewModel.loadState.value as LoadSuccess<*>).data as List<*>
        assertEquals(listOf("Home", "Discover", "Game", "Apps", "My", "Comic", "Novel"), pages.map { (it as app.drawable.NavRoute).title })
        assertEquals(server.authority(), koin.get<RouteRepository>().routeStateView.value?.name)
        // A positive lastUpdateTime shows that the start-up recorded a time when it finished.
        assertTrue(viewModel.lastUpdateTime > 0)
    }

    @Test
    fun withoutARouteTheStartUpStopsWithItsErrorAndOffersTheRelaunch() {
        // No hotline is offered here, so none of the lines the start-up tries answers.
        val viewModel = koin.get<LaunchViewModel>().also { this.viewModel = it }

        idleUntil { viewModel.loadState.value is ErrorState }

        assertEquals(LaunchStage.ReadCMS, viewModel.launchStage.value)
        val event = viewModel.event.value as ErrorEvent
        assertTrue(event.error is NetworkException)
        // The error event must carry a non-null retry, the hook the relaunch uses.
        assertNotNull(event.retry)
    }
}
