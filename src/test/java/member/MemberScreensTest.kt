/*
 * Composes three member screens on their own, each inside the inherited Koin graph, and waits for
 * the text each one should show. The info screen is checked against a profile read straight from
 * AccountService with a fetched token, and must show its showId and 金幣. A new account's level
 * screen must say 免費會員 with no VIP expiry date. Its benefits screen must show that VIP videos need
 * VIP.
 */
package member

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.remote.AccountService
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import mine.MemberBenefitsScreen
import mine.MemberLevelScreen
import org.junit.Rule
import org.koin.compose.KoinContext
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.withItsActivityKnown

@RunWith(RobolectricTestRunner::class)
class MemberScreensTest : StandIn() {
    /**
     * Starts a ComponentActivity whose content each test sets itself; the rule below wraps it.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /** The host activity of the screens, known to the package manager before the rule starts it. */
    @get:Rule
    val rules: TestRule = withItsActivityKnown(compose)

    /**
     * Waits up to 30 seconds for at least one node with exactly this text; waitUntil throws on
     * timeout, which fails the test.
     */
    private fun shows(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun memberInfoShowsTheMembersIdAndCoins() {
        // The profile is read before composing, so the expected showId comes from the same server
        // the screen reads.
        val me = runBlocking { koin.get<AccountService>().getProfile(koin.get<ApiClient>().fetchToken(false)) }
        compose.setContent { KoinContext(koin) { MemberInfoScreen() } }
        shows(me.showId)
        compose.onNodeWithText("金幣").assertExists()
    }

    @Test
    fun aNewMemberIsAFreeMember() {
        compose.setContent { KoinContext(koin) { MemberLevelScreen() } }
        shows("免費會員")
        // The absence check runs only after 免費會員 has appeared, so it looks at a loaded screen
        // rather than an empty one.
        compose.onNodeWithText("VIP到期日").assertDoesNotExist()
    }

    @Test
    fun aFreeMemberWatchesVipVideosOnlyAfterJoiningVip() {
        compose.setContent { KoinContext(koin) { MemberBenefitsScreen() } }
        shows("開通VIP後可觀看")
    }
}
