/*
 * Each test takes a DiscoverViewModel from the graph and waits with idleUntil for its state flows
 * to fill from the server before checking names and ids. The tests cover the default category and
 * region tags, a tag category split into recommended and remaining tags, one region's actor list,
 * and the producer list.
 */
package app.flow

import app.model.Actor
import app.model.RegionId
import app.model.Tag2
import app.paging.NoImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.LoadSuccess
import testing.StandIn

/** The discover panes through the view model the Koin graph builds, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelTest : StandIn() {
    @Test
    fun discoverListsTheRegionsAndACategorysTagsSplitIntoRecommendedAndTheRest() {
        val viewModel = koin.get<DiscoverViewModel>()
        // Before anything loads, the selected category is already VENDOR.
        assertEquals(RoleType.VENDOR, viewModel.categoryStateFlow.value)
        idleUntil { viewModel.tagsStateFlow.value.isNotEmpty() }
        assertEquals(listOf("Japan", "Korea", "Europe"), viewModel.tagsStateFlow.value.map { it.name })

        // Selecting a tag category starts the load whose result lands in resultStateFlow.
        viewModel.setCategory(EnterExitTransitions(Tag2("g1", "Mood", false, NoImage(null))))
        idleUntil { viewModel.resultStateFlow.value is LoadSuccess<*> }
        // The success data must be a SecondLevelTags; the cast fails the test otherwise.
        val tags = (viewModel.resultStateFlow.value as LoadSuccess<*>).data as SecondLevelTags
        assertEquals(listOf("Calm"), tags.recommends.map { it.name })
        assertEquals(listOf("Morning"), tags.remains.map { it.name })
    }

    @Test
    fun theActorPaneListsTheDiscoverPagesActorsOfARegion() {
        val viewModel = koin.get<DiscoverViewModel>()
        val actors = viewModel.getOrCreateActors(RegionId("r1"))
        idleUntil { actors.value is LoadSuccess<*> }
        assertEquals(listOf("a1", "a4"), (actors.value as LoadSuccess<List<Actor>>).data.map { it.id })
        // A second call for the same region returns the very flow of the first, so the list is
        // kept per region id.
        assertSame(actors, viewModel.getOrCreateActors(RegionId("r1")))
    }

    @Test
    fun theVendorPaneListsTheProducers() {
        val viewModel = koin.get<DiscoverViewModel>()
        idleUntil { viewModel.producers.value.isNotEmpty() }
        assertEquals("Harbour Films", viewModel.producers.value.first().name)
    }
}
