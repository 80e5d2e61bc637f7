/*
 * Runs account recovery through MainActivity's screens. It takes the session's access token as the
 * first member's card code, then signs the session in as a second member from another device id.
 * It opens the settings and the recovery page, then answers the album pick with a PNG QR code of
 * that token. The page must decode the picture, show a welcome toast and rebind the session to the
 * first member. Native graphics mode makes the bitmap's pixels real so the code can be read back.
 */
package account.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.remote.AccountService
import app.settings2.SettingsRepository
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import testing.MainActivityTest
import testing.awaitText

/** The settings' 找回帐号 opens the recovery page, whose 相簿 takes the ID card's picture and binds this device to its account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture's pixels are decoded for real
class RecoverAccountPageTest : MainActivityTest() {
    /**
     * Blocking form of the member lookup, so the non-suspending test body can call it between UI
     * steps.
     */
    private fun myId(): String = runBlocking {
        koin.get<AccountService>().getProfile(koin.get<SettingsRepository>().fetchAccessToken()).id
    }

    /** The ID card of [code] as a PNG picture. */
    private fun cardPicture(code: String): Uri {
        // Encodes the code as a 300 by 300 QR matrix and copies it pixel by pixel: -0x1000000 is
        // opaque black (0xFF000000) for set modules, -0x1 opaque white for the rest.
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) -0x1000000 else -0x1)
        val file = File(context.cacheDir, "card.png")
        // PNG is lossless, so the quality argument does not alter the pixels; the file Uri
        // returned is what the picker result hands to the page.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun findTheAccountOpensTheRecoveryAndTheCardsPictureBindsIt() {
        val activity = startMainActivity().get()
        val session = koin.get<ApiClient>()
        // The token returned here serves as this member's card code later fed to the page.
        val code = runBlocking { session.getAccessToken() } // the QR code of this device's member (its ID card)
        val owner = myId()
        runBlocking { session.registerDevice("fedcba98765432100123456789abcdef"); session.getAccessToken() } // another member's device
        assertNotEquals(owner, myId())

        compose.onAllNodesWithText("My")[0].performClick()
        compose.awaitText("設置")
        compose.onNodeWithText("設置").performClick()
        compose.awaitText("找回帐号")
        compose.onNodeWithText("找回帐号").performClick()
        compose.awaitText("相簿")
        // Opening the recovery page first starts a permission request, which is taken off the
        // queue here so that the next started activity read after the album tap is the picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivityForResult.intent.action) // the camera's
        compose.onNodeWithText("相簿").performClick()
        compose.waitForIdle()
        val picking = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picking.intent.action)
        // Delivers RESULT_OK with the card's Uri to the picker's request, as if the user had
        // chosen the picture.
        shadowOf(activity).receiveResult(picking.intent, Activity.RESULT_OK, Intent().setData(cardPicture(code)))

        // Waits until any toast exists, then checks its text and that the session now belongs to
        // the first member.
        idleUntil { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("歡迎回來", ShadowToast.getTextOfLatestToast())
        assertEquals(owner, myId())
    }
}
