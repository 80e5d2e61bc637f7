package shortvideo.ui

import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class OffsetListViewModelTest : StandIn() {
    /** Each double tap on the player (or the flying-heart test screen) adds a heart where it landed, in tap order. */
    @Test
    fun doubleTapsAddFlyingHeartsWhereTheyLand() {
        val hearts = koin.get<OffsetListViewModel>()
        hearts.addOffset(Offset(10f, 20f))
        hearts.addOffset(Offset(30f, 40f))
        assertEquals(listOf(Offset(10f, 20f), Offset(30f, 40f)), hearts.offsetsState.value)
    }
}
