/*
 * Fetches the cover key and lets PagerViewModel load. It checks the loaded novel ids and the key
 * that the view model's lazyState flow emits.
 */
package novel.ui

import app.actions.NovelInfo
import app.announcement2.ApkUpdateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.LoadSuccess
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class NovelCoverListTest : StandIn() {
    /** The cover list's view model loads the server's novels and gives the cover key the station handed out. */
    @Test
    fun theCoverListShowsTheNovelsWithTheStationsCoverKey() {
        // The key is fetched before the view model is created; the assertion below expects the key
        // this call fetched.
        runBlocking { koin.get<ApkUpdateManager>().fetchCoverAesKey() }
        val viewModel = koin.get<PagerViewModel>()

        idleUntil { viewModel.uiStateFlow.value is LoadSuccess<*> }
        @Suppress("UNCHECKED_CAST")
        val novels = (viewModel.uiStateFlow.value as LoadSuccess<List<NovelInfo>>).data
        // Compared as sets, so the order in which the novels arrive doesn't matter.
        assertEquals(setOf("n1", "n2", "n3", "n4"), novels.map { it.id }.toSet())

        @Suppress("UNCHECKED_CAST")
        val coverKey = runBlocking { (viewModel.lazyState.value as Flow<String>).first() }
        assertEquals("c3R1Yi1jb3Zlci1rZXktMTY=", coverKey)
        // Runs after the checks so the view model's work ends with this test.
        stopTheWorkOf(viewModel)
    }
}
