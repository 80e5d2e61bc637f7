/*
 * Checks ConfigViewModel's short video list against VideoRepository. A refresh must fill
 * mirrorState with the first page of a hundred videos, the same ids in the same order. Tapping a
 * video must open the player route on a playlist made of the tapped list. The second test builds
 * its own NavHostController with two stub destinations and hands it to the app navigator, so the
 * route can be read back.
 */
package app.develop.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import app.shortvideo.navigation.PlayerRoute
import domain.PlaylistId
import effects.AppConfig
import effects.AppNavigator
import app.announcement2.VideoRepository
import domain.VideoQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class TestShortVideoListTest : StandIn() {

    @Test
    fun aRefreshListsTheServersFirstHundredVideos(): Unit = runBlocking {
        val model = koin.get<ConfigViewModel>()
        assertTrue(model.mirrorState.value.isEmpty())

        @Suppress("UNCHECKED_CAST")
        model.viewModelScope.launch(block = RefreshCoroutine(model, null) as suspend CoroutineScope.() -> Unit)
        idleUntil { model.mirrorState.value.isNotEmpty() }

        val expected = koin.get<VideoRepository>().getVideos(VideoQuery(1, 100)).items
        // Compared by id and order against page 1 of size 100, fetched directly from the
        // repository.
        assertEquals(expected.map { it.id }, model.mirrorState.value.map { (it as app.model.MediaItem).id })
        stopTheWorkOf(model)
    }

    @Test
    fun aTappedVideoOpensThePlayerOnItsListQueuedAtThatVideo(): Unit = runBlocking {
        val controller = NavHostController(context)
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.graph = controller.createGraph(startDestination = "/home") {
            composable("/home") {}
            composable<PlayerRoute> {}
        }
        (koin.get<AppConfig>() as AppNavigator).controller = controller
        val model = koin.get<ConfigViewModel>()
        val videos = koin.get<VideoRepository>().getVideos(VideoQuery(1, 3)).items

        // Index 1 is the second of the three videos.
        model.onItemClick(videos, 1)
        // The entry's arguments are decoded back into the typed route to get the playlist id.
        val route = controller.currentBackStackEntry!!.toRoute<PlayerRoute>()
        val playlist = koin.get<VideoRepository>().playlists.getValue(PlaylistId(route.playlistId))
        assertEquals(videos, playlist.videos)
        // The playlist holds all three videos, and its count equals the tapped index, 1.
        assertEquals(1, playlist.count)
        stopTheWorkOf(model)
    }
}
