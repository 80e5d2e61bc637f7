package app.develop.ui

import androidx.lifecycle.viewModelScope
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
        assertEquals(expected.map { it.id }, model.mirrorState.value.map { (it as app.model.MediaItem).id })
        stopTheWorkOf(model)
    }
}
