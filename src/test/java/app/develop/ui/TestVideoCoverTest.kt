/*
 * Checks LocationViewModel's video cover list. It must show the first 50 of the newest videos
 * ordered by on_shelf_at, compared by id. A preview error reported through its emitter must switch
 * its second lazy value to the reported preview host.
 */
package app.develop.ui

import app.announcement2.VideoRepository
import app.model.BucketSiteName
import app.model.ContentTarget
import domain.VideoQuery
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.LoadSuccess
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class TestVideoCoverTest : StandIn() {

    @Test
    fun theScreenListsTheNewestVideosAndFollowsThePreviewCdnInUse(): Unit = runBlocking {
        val model = koin.get<LocationViewModel>()
        idleUntil { model.videoResults.value is LoadSuccess }

        val newest = koin.get<VideoRepository>().getVideos(VideoQuery(orderBy = "on_shelf_at")).items
        val shown = (model.videoResults.value as LoadSuccess).data
        assertTrue(shown.isNotEmpty())
        // The screen shows at most 50 of the newest videos; the ids are compared in order.
        assertEquals(newest.take(50).map { it.id }, shown.map { it.id })

        // The host in use is read right after the error is reported, with no wait.
        model.errorEmitter.emitError(ContentTarget.Preview, "preview.example")
        assertEquals(BucketSiteName("preview.example"), (model.lazyValue2.value as StateFlow<*>).value)
        stopTheWorkOf(model)
    }
}
