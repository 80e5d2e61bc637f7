/*
 * Exercises a CMS channel tab through the Koin graph. ChannelUpdater.updateChannel loads a
 * ChannelId's sections. ChannelViewModel.loadChannel wraps that load in a state flow, guarded by a
 * per-tab flag in channelMap. CmsUpdater.update moves one section on to its next page. Call order
 * matters: the paging test loads the channel first, so that CmsUpdater has a section in the
 * channel's state to advance.
 */
package app.cms

import app.channel.ChannelViewModel
import app.cms2.ChannelUpdater
import app.cms2.CmsUpdater
import app.drawable.ChannelResult
import app.comic.CollectionItem
import app.drawable.ChannelId
import app.drawable.ComicSection
import app.drawable.NovelSection
import app.drawable.RankingSection
import app.drawable.VideoSection
import app.model.SectionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ErrorState
import state.LoadSuccess
import testing.StandIn

/** A CMS channel tab through the Koin graph (CmsRepository as the CmsApi) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CmsChannelTest : StandIn() {
    /**
     * The Featured tab of the home navigation entry, passed to ChannelId in this order and shared
     * by three of the four tests.
     */
    private val featured = ChannelId("nav-home", "tab-featured", "Featured")

    @Test
    fun aChannelTabLoadsItsVideoShortVideoComicAndNovelSections(): Unit = runBlocking {
        // The false argument asks for a load without refresh. The !! fails the test if the updater
        // returns null instead of a channel.
        val channel = koin.get<ChannelUpdater>().updateChannel(featured, false)!!
        val sections = channel.sectionResults
        // the two rankings stand together where the first of them stood
        assertEquals(listOf("s-latest", "s-tagged", "s-rank-views", "s-novels", "s-shorts", "s-comics"), sections.map { it.id })
        // Position 2 holds s-rank-views, which after the merge carries both rankings as its items,
        // titled Most viewed and Longest.
        val ranking = sections[2]
        assertEquals(SectionType.Ranking, ranking.layout)
        assertEquals(listOf("Most viewed", "Longest"), (ranking.content as RankingSection).items.map { it.title })
        assertTrue((sections[0].content as VideoSection).videos.isNotEmpty())
        assertTrue((sections[3].content as NovelSection).novels.isNotEmpty())
        assertTrue((sections[4].content as VideoSection).videos.all { it.id.startsWith("s") })
        val comics = sections[5].content as ComicSection
        assertTrue(comics.comics.isNotEmpty() && comics.comics.all { it is CollectionItem })
        assertEquals(4, comics.query!!.count)
        // a second load without refresh answers from the channel's state
        assertSame(channel, koin.get<ChannelUpdater>().updateChannel(featured, false))
    }

    @Test
    fun theChannelScreensViewModelLoadsATabOnce() {
        val viewModel = koin.get<ChannelViewModel>()
        // loadChannel hands back a flow whose value stays null until the load ends, so the test
        // waits on it instead of reading it at once.
        val state = viewModel.loadChannel(featured)
        idleUntil { state.value != null }
        val channel = (state.value as LoadSuccess).data
        assertEquals("s-comics", channel.sectionResults.last().id)
        // loaded: a second request starts no new load
        assertTrue(viewModel.channelMap[featured]!!.value)
        assertSame(state, viewModel.loadChannel(featured))
    }

    @Test
    fun aTabThatIsNotPublishedEndsInAnErrorStateAndCanBeAskedForAgain() {
        val viewModel = koin.get<ChannelViewModel>()
        val missing = ChannelId("nav-home", "tab-draft-x", "Draft")
        // tab-draft-x is not in the published tabs, so the load behind this flow fails.
        val state = viewModel.loadChannel(missing)
        idleUntil { state.value != null }
        assertTrue(state.value is ErrorState)
        // failed: the tab's flag falls back, so a later request loads it again
        idleUntil { !viewModel.channelMap[missing]!!.value }
    }

    @Test
    fun aSectionsNextBatchComesUntilItsLastPageThenTheFirstAgain(): Unit = runBlocking {
        koin.get<ChannelUpdater>().updateChannel(featured, false)
        // Picks the s-shorts section out of whatever update returns. The cast fails the test if
        // that is not a ChannelResult.
        val shorts = { result: Any? -> (result as ChannelResult).sectionResults.first { it.id == "s-shorts" } }
        // Each update call moves s-shorts on by one page from the page held in the channel's
        // state, so these three calls must run in this order.
        val next = shorts(koin.get<CmsUpdater>().update(featured, "s-shorts"))
        assertEquals(2, next.page)
        // A total of 5 over pages 1 to 3 means batches of two, with page 3 holding only the fifth
        // video. The call after the last page wraps back to page 1.
        assertEquals(5, next.total)
        assertEquals(3, shorts(koin.get<CmsUpdater>().update(featured, "s-shorts")).page) // the fifth short video
        assertEquals(1, shorts(koin.get<CmsUpdater>().update(featured, "s-shorts")).page)
    }
}
