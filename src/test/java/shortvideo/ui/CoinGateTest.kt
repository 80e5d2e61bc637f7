package shortvideo.ui

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import effects.AppConfig
import gameplay.DepositRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

/** The short-video player's unlock layer on a coin video, reached by taps from the start, for a member with no coins. */
@RunWith(RobolectricTestRunner::class)
class CoinGateTest : MainActivityTest() {
    @Test
    fun aCoinVideosButtonTellsTheCoinsAreTooFewAndLeadsToDeposit() {
        startPastTheAnnouncements()
        openFromTheSearch("短视频", "Street", hasTestTag("s2002")) // the results' covers are tagged with their ids
        compose.awaitText("10 金幣解鎖完整版")
        compose.onNodeWithText("10 金幣解鎖完整版").performClick()
        compose.awaitText("金幣餘額不足")
        compose.onNodeWithText("確定").performClick()
        compose.waitForIdle()
        assertEquals(DepositRoute::class.qualifiedName, koin.get<AppConfig>().navController().currentDestination?.route)
    }
}
