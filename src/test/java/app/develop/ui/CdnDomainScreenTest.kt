package app.develop.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.BucketSiteName
import app.model.ContentTarget
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.withItsActivityKnown
import testing.withItsActivityKnown

@RunWith(RobolectricTestRunner::class)
class CdnDomainScreenTest : StandIn() {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    @Test
    fun theScreenListsEachCategorysDomainsAndATapMakesOneTheCategorysDomain() {
        val model = koin.get<DevelopViewModel>()
        val self = server.authority()
        model.refreshAllSites(isManualRefresh = true)
        // The screen is built only after the refresh has finished and the server's own domain has
        // a check state, so the list it draws is complete.
        idleUntil { !model.isRefreshing.value && model.flowFor(self).value != null }
        // The reported host is what the screen must show under the picture category next to the
        // server's authority.
        model.appEventBus.emitError(ContentTarget.Picture, "img.example")

        compose.mainClock.autoAdvance = false // the screen's clock moves a frame at a time: it needn't go idle
        compose.setContent { KoinContext(koin) { CDNDomainScreen() } }
        // Each poll steps the paused clock one frame itself and ends once some node carries the
        // server's authority; the limit is 30 seconds.
        compose.waitUntil(30_000) { compose.mainClock.advanceTimeByFrame(); compose.onAllNodesWithText(self).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("CDN域名設定").assertExists()
        compose.onNodeWithText("圖片").assertExists()
        compose.onNodeWithText("img.example").assertExists()

        compose.onAllNodesWithText(self)[0].performClick() // the picture category's one domain
        // The tap's write is read back through the first value of the stored picture choice; each
        // poll advances a frame so the click handler can finish.
        compose.waitUntil(30_000) { compose.mainClock.advanceTimeByFrame(); runBlocking { model.getCustomPicNote().first() } == BucketSiteName(self) }
    }
}
