/*
 * Walks the lobby's withdraw flow through MainActivity: the PIN screen, the account form, then the
 * application form, each reached by waiting for a text it shows. toast waits for one exact message
 * and then clears the recorded toasts, so a later wait cannot be satisfied by an earlier message.
 * The final count checks that only one of the two submissions reached the withdrawal-order
 * endpoint.
 */
package app.wallet

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.MainActivityTest
import testing.awaitText

/** The lobby's 取款: a 4-digit PIN (the theme's boxes) is set, an account added, and the refusals of a wrong PIN and of the unpaid wallet show. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class WithdrawPinTest : MainActivityTest() {
    private fun toast(text: String) {
        idleUntil { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() == text }
        ShadowToast.reset()
    }

    @Test
    fun aFourDigitPinIsSetAndTheRefusalsOfTheWithdrawalShow() {
        startMainActivity()
        compose.onNodeWithText("Game").performClick()
        compose.awaitText("取款")
        compose.onNodeWithText("取款").performClick()
        compose.awaitText("请再次确认密码")
        // The PIN field and its confirmation are, in that order, the first two nodes with this
        // tag.
        compose.onAllNodesWithTag("DuckieTextField")[0].performTextInput("1234")
        compose.onAllNodesWithTag("DuckieTextField")[1].performTextInput("1234")
        compose.onNodeWithText("确认送出").performClick()

        compose.awaitText("银行名称")
        val fields = compose.onAllNodes(hasSetTextAction())
        // The fields are filled by their order on screen, so this list must follow the form's
        // field order.
        listOf("Wang", "Stand-in Bank", "6222000033334444", "Main Street").forEachIndexed { i, text -> fields[i].performTextInput(text) }
        compose.onNodeWithText("确认送出").performClick()

        compose.awaitText("提出申请")
        val apply = compose.onAllNodes(hasSetTextAction())
        apply[0].performTextInput("100")
        apply[1].performTextInput("9999")
        compose.onNodeWithText("提出申请").performClick()
        toast("the PIN is wrong")
        // The text is replaced rather than appended, so the field holds exactly 1234 for the
        // second try.
        apply[1].performTextReplacement("1234")
        compose.onNodeWithText("提出申请").performClick()
        toast("the balance is not enough")
        // The first submission, with the wrong PIN, was refused without this request being sent.
        assertEquals(1, server.requests.count { it.endsWith("pay/order_withdrawal") })
    }
}
