/*
 * Builds a camera frame that holds a QR code, feeds it to FrameAnalyzer, and uses the decoded text
 * to recover an account. The test first signs the device in, keeps its access token as the card's
 * content, and records the owner's profile id. It then registers a different device id so that the
 * session belongs to a new member. The analyzer has to close a frame even when nothing is found
 * and report the text of a frame that holds a code. That text goes to RecoverAccountAction, and
 * the view model's loaded profile has to be the first member's.
 */
package app.analysis

import account.ui.AccountViewModel3
import account.ui.RecoverAccountAction
import android.graphics.ImageFormat
import android.provider.Settings
import androidx.camera.core.ImageProxy
import app.model.Profile
import app.remote.AccountService
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import domain.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.LoadSuccess
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import testing.StandIn

@RunWith(RobolectricTestRunner::class)
class FrameAnalyzerTest : StandIn(aimed = false) {
    /** A camera frame (YUV_420_888, luminance plane only, rows padded to stride) showing text as a QR code. */
    private fun frame(text: String?, size: Int = 240, stride: Int = 256, closed: BooleanArray): ImageProxy {
        // Each row has stride bytes, but only the first size bytes belong to the image, so the
        // padding stays at the background value. For 240 by 256 the buffer is 61,440 bytes, 16 of
        // them padding per row.
        val y = ByteArray(stride * size) { 0xC8.toByte() }
        // A null text leaves a frame that is all background, the case where nothing should be
        // reported.
        if (text != null) {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            for (row in 0 until size) for (col in 0 until size) {
                // The matrix is indexed column first, and each set module overwrites its pixel at
                // row * stride + col with the foreground value.
                if (matrix[col, row]) y[row * stride + col] = 0x10
            }
        }
        // Only the three calls listed answer; any other method throws
        // UnsupportedOperationException with its name, so a failure names the ImageProxy call the
        // frame does not model. A pixel stride of 1 packs the luminance bytes within a row.
        val plane = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy.PlaneProxy::class.java)) { _, m, _ ->
            when (m.name) {
                "getBuffer" -> ByteBuffer.wrap(y)
                "getRowStride" -> stride
                "getPixelStride" -> 1
                else -> throw UnsupportedOperationException(m.name)
            }
        }
        // The frame returns a single plane, so only luminance is available. Its close sets
        // closed[0] and returns null, because close has no result.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) {
                "getFormat" -> ImageFormat.YUV_420_888
                "getWidth", "getHeight" -> size
                "getPlanes" -> arrayOf(plane as ImageProxy.PlaneProxy)
                "close" -> { closed[0] = true; null }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as ImageProxy
    }

    @Test
    fun theScannedIdCardRecoversItsAccount(): Unit = runBlocking {
        // A fixed Android ID gives the session a repeatable device identity for the sign-in below.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Points the remote services at the server's authority, so every call below goes there.
        koin.get<RemoteRepository>().hdlineName = server.authority()
        val session = koin.get<ApiClient>()
        val card = session.getAccessToken() // the QR code of this member's ID card
        // The profile id is read with the token now in settings, so it can be compared after the
        // recovery.
        val owner = koin.get<AccountService>().getProfile(koin.get<SettingsRepository>().fetchAccessToken()).id
        // Registering another id and fetching a token again leaves the session signed in as a
        // different member, which the recovery then has to undo.
        session.registerDevice("fedcba98765432100123456789abcdef")
        session.getAccessToken() // the device now signs in as a new member

        val found = mutableListOf<String>()
        val analyzer = FrameAnalyzer { found += it }
        val closed = BooleanArray(1)
        // The closed flag is checked only after this empty frame, where it shows that a frame with
        // nothing to decode is released.
        analyzer.analyze(frame(null, closed = closed)) // no code in view
        assertTrue(found.isEmpty() && closed[0])
        analyzer.analyze(frame(card, closed = closed))
        // There is exactly one callback, and it carries the token text unchanged.
        assertEquals(listOf(card), found)

        val viewModel = koin.get<AccountViewModel3>()
        // The action is built and invoked at once, with an empty lambda as its last argument.
        // found.single() fails if more than one code was reported.
        RecoverAccountAction(viewModel, found.single()) {}()
        // resultState has to already be a LoadSuccess holding a Profile when the action returns,
        // or the casts throw.
        assertEquals(owner, ((viewModel.resultState.value as LoadSuccess<*>).data as Profile).id)
    }
}
