/*
 * Checks through the main activity that the popup ad follows the announcements and then closes.
 * The announcements are fetched first and each is dismissed with its own button in turn. The test
 * then waits for a dialog, clicks the last clickable node inside it and checks that the view model
 * counted one popup and no dialog remains.
 */
package app.launch

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.announcement2.AnnouncementRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MainActivityTest
import testing.awaitText

@RunWith(RobolectricTestRunner::class)
class PopupAdTest : MainActivityTest() {
    @Test
    fun thePopupAdShowsAfterTheAnnouncementsAndCloses() {
        runBlocking { koin.get<AnnouncementRepository>().fetchAnnouncements() }
        val viewModel = startMainActivity().get().viewModel

        listOf("OK", "Close", "我知道了").forEach { button -> // the stand-in's three announcements, one by one
            compose.awaitText(button)
            compose.onNodeWithText(button).performClick()
        }
        idleUntil { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() } // ad 103, the stand-in's popup ad
        // The close icon has no text to match, so the last clickable node under a dialog is taken
        // as that icon.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog())).onLast().performClick() // its close icon
        compose.waitForIdle()

        // _popupCount must be exactly 1, for the single ad that was shown.
        assertEquals(1, viewModel._popupCount.value)
        compose.onNode(isDialog()).assertDoesNotExist()
    }
}
