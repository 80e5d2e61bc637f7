/*
 * Builds the actor video view model from Koin with actor a3 and no producer, then checks its
 * header state and one page of the actor's videos. The view model loads the actor in the
 * background, so the test polls until errorMessageState holds a value. A paging source for the
 * same actor is then loaded once directly. The view model's work is stopped in finally, even when
 * an assertion fails.
 */
package app.video

import androidx.paging.PagingSource
import app.model.ActorId
import app.model.ProducerId
import domain.VideoQuery
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testing.StandIn

/** An actor's video list (VideoListActivity's VideoListScreen): its header's actor and its videos, through the view model the Koin graph builds. */
@RunWith(RobolectricTestRunner::class)
class ActorVideoListTest : StandIn() {
    @Test
    fun anActorsListNamesTheActorAndPagesTheActorsVideos(): Unit = runBlocking {
        val viewModel = koin.get<ActorVideoViewModel>(parameters = { parametersOf(ActorId("a3"), null as ProducerId?) })
        try {
            idleUntil { viewModel.errorMessageState.value != null }
            // errorMessageState carries the actor, whose name must match the server's data for a3.
            assertEquals("Wang Mei", viewModel.errorMessageState.value?.name)
            val source = viewModel.createPagingSource(VideoQuery(actors = listOf("a3")), random = false)
            // A refresh with no key and a load size of 20 returns the first page; its ids, v1004
            // and v1005, are compared as a set, so their order does not matter.
            val page = source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
            assertEquals(setOf("v1004", "v1005"), page.data.map { it.id }.toSet())
        } finally {
            stopTheWorkOf(viewModel)
        }
    }
}
