/*
 * Builds CmsViewModel from Koin with a Query parameter and waits for its load. A video query ends
 * in loadingState and a novel query ends in dataState. Tag t3 with region r2 yields only v1004,
 * and tag t2 yields n1 and n3 in either order.
 */
package app.channel

import app.model.MediaItem
import com.evtanex.nova.core.ui.model.Query
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import state.LoadSuccess
import testing.StandIn

/** The CMS query screen's view model through the Koin graph against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CmsViewModelTest : StandIn() {
    @Test
    fun aVideoQueryLoadsTheVideosOfItsTagsAndRegions() {
        // parametersOf passes the Query into the view model's definition, and loading starts with
        // no further call.
        val viewModel = koin.get<CmsViewModel> { parametersOf(Query(type = "video", tagIds = listOf("t3"), regionIds = listOf("r2"))) }
        // Loading finishes off the test thread, so the test waits until the state is a
        // LoadSuccess.
        idleUntil { viewModel.loadingState.value is LoadSuccess<*> }
        // The cast is unchecked because LoadSuccess's type argument is erased at run time.
        @Suppress("UNCHECKED_CAST")
        val videos = (viewModel.loadingState.value as LoadSuccess<List<MediaItem>>).data
        assertEquals(listOf("v1004"), videos.map { it.id })
        // refreshing is back to false once loading ends.
        assertEquals(false, viewModel.refreshing.value)
    }

    @Test
    fun aNovelQueryLoadsTheNovelsOfItsTag() {
        val viewModel = koin.get<CmsViewModel> { parametersOf(Query(type = "novel", tagIds = listOf("t2"))) }
        idleUntil { viewModel.dataState.value is LoadSuccess<*> }
        val novels = (viewModel.dataState.value as LoadSuccess<*>).data as List<*>
        // The ids are compared as a set because their order is not checked.
        assertEquals(setOf("n1", "n3"), novels.map { (it as app.actions.NovelInfo).id }.toSet())
    }
}
