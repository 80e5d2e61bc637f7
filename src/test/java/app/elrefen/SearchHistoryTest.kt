package app.elrefen

import app.model.Category
import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.ui.SearchViewModel
import base.ErrorEvent
import domain.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import testing.StandIn

/** The search history of each category, kept by the graph's SmileReporter and SmileTextReporter. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest : StandIn() {
    private suspend fun add(category: Category, text: String) = koin.get<SmileReporter>().reportSmile(category, text)

    private suspend fun remove(category: Category, text: String?) = koin.get<SmileTextReporter>().reportText(category, text)

    @Test
    fun searchHistoryKeepsTheLatestFirstPerCategory(): Unit = runBlocking {
        val settings = koin.get<SettingsRepository>()
        add(Category.LongVideo, "harbour")
        add(Category.LongVideo, "calm")
        // Adding "harbour" again moves it to the front instead of keeping a second copy: harbour,
        // calm, harbour gives "harbour,calm".
        add(Category.LongVideo, "harbour")
        // ShortVideo terms go to their own flow, so they never appear in the long-video history.
        add(Category.ShortVideo, "market")
        assertEquals("harbour,calm", settings.videoSearchHistoriesFlow.first())
        assertEquals("market", settings.shortVideoSearchHistoriesFlow.first())
        remove(Category.LongVideo, "harbour")
        assertEquals("calm", settings.videoSearchHistoriesFlow.first())
        // A null text removes the whole short-video history, leaving the flow null rather than an
        // empty string.
        remove(Category.ShortVideo, null)
        assertNull(settings.shortVideoSearchHistoriesFlow.first())
    }

    @Test
    fun hotKeywordsThatFailToLoadAreNoneAndTheErrorIsPosted(): Unit = runBlocking {
        val model = koin.get<SearchViewModel>()
        koin.get<ApiClient>().fetchToken(false) // the token is held: the tags' request is the one that fails
        server.stop()
        // Launched on Dispatchers.Default, so the collector runs on its own thread instead of
        // waiting for runBlocking's.
        val watching = launch(Dispatchers.Default) { model.recommendedTags.collect {} }
        idleUntil { model.event.value != null }
        // The collector and the model's work are stopped before asserting, so the values read
        // below no longer change.
        watching.cancel()
        stopTheWorkOf(model)
        assertTrue(model.event.value is ErrorEvent)
        // A failed load leaves the tags an empty list, not null.
        assertEquals(emptyList<Any>(), model.recommendedTags.value)
    }
}
