package app.analysis

import android.graphics.ImageFormat
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Reads QR codes from the camera frames: the luminance plane of each YUV frame goes to ZXing, and the text of
 * a code found is handed to onResult.
 */
class FrameAnalyzer(private val onResult: (String) -> Unit) : ImageAnalysis.Analyzer {

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }

    override fun analyze(image: ImageProxy) {
        try {
            if (image.format in YUV_FORMATS) {
                val plane = image.planes[0]
                val buffer = plane.buffer.duplicate().apply { rewind() }
                val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
                // Rows may be padded: the data width is the row stride, the picture is width by height.
                val source = PlanarYUVLuminanceSource(
                    bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false
                )
                val result = try {
                    reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
                } catch (e: NotFoundException) {
                    null
                }
                if (result != null) onResult(result.text)
            }
        } finally {
            image.close()
        }
    }

    /** Drops what the reader kept from earlier frames. */
    fun clear() {
        reader.reset()
    }

    private companion object {
        val YUV_FORMATS = listOf(ImageFormat.YUV_420_888, ImageFormat.YUV_422_888, ImageFormat.YUV_444_888)
    }
}
