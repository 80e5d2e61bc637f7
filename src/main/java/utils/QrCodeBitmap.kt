/*
 * Encodes text as a QR bit matrix with ZXing and paints it, one pixel per cell, into an ARGB
 * bitmap.
 */
package utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** Draws [content] as a black-on-white QR code, [size] pixels square. */
fun createQrCodeBitmap(content: String, size: Int = 512): Bitmap {
    val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
    // The fill is row by row: index i is column i % size and row i / size. With size 512, i = 513
    // is column 1, row 1.
    val pixels = IntArray(size * size) { i -> if (matrix[i % size, i / size]) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}
