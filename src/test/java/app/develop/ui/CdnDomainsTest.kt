package app.develop.ui

import app.announcement2.VideoRepository
import app.model.BucketSiteName
import app.model.ContentTarget
import domain.VideoQuery
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ErrorState
import state.LoadSuccess
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class CdnDomainsTest : StandIn() {

    @Test
    fun aPullListsAndChecksTheServersDomainsAndAChosenPictureDomainIsWhereCoversLoad(): Unit = runBlocking {
        val model = koin.get<DevelopViewModel>()
        val self = server.authority()
        model.refreshAllSites(isManualRefresh = true)
        // The wait ends only when refreshing has stopped and the server's domain has a check
        // result, so the lists read next are settled.
        idleUntil { !model.isRefreshing.value && model.flowFor(self).value != null }

        for (domains in listOf(model.getPictureDomains(), model.getNovelDomains(), model.getVideoDomains(), model.getComicDomains(), model.getOtherDomains())) {
            assertEquals(listOf(self), domains.first())
        }
        assertEquals(LoadSuccess(true), model.flowFor(self).value)
        assertEquals(BucketSiteName(self), model.getCustomPicNote().first())

        // The choice is read straight after the error is reported, with no wait, and is already
        // the reported host.
        model.appEventBus.emitError(ContentTarget.Picture, "img.example")
        assertEquals(BucketSiteName("img.example"), model.getCustomPicNote().first())
        val video = koin.get<VideoRepository>().getVideos(VideoQuery(1, 1, "v1002", type = 2)).items.single()
        val cover = video.cover.first()
        // The cover's flow gives its URL, which must now start with the chosen picture host; the
        // message shows the URL if it does not.
        assertTrue(cover.toString(), cover!!.startsWith("https://img.example/"))
    }

    @Test
    fun aDomainThatDoesNotAnswerIsMarkedAndTheOthersAreStillChecked(): Unit = runBlocking {
        val model = koin.get<DevelopViewModel>()
        // Nothing listens on port 1 of the loopback address, so a check against it cannot connect.
        val dead = "127.0.0.1:1"
        val self = server.authority()
        model.updateSettings(linkedSetOf(BucketSiteName(dead), BucketSiteName(self)))

        // Both states are read as soon as updateSettings returns. The failing domain is listed
        // first and does not stop the server's domain being checked.
        assertTrue(model.flowFor(dead).value is ErrorState)
        assertEquals(LoadSuccess(true), model.flowFor(self).value)
    }
}
