package account.ui

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.view.drawToBitmap
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The QR code view as a picture, and saving that picture to the gallery (as utils.saveViewAsImage does in one step). */
object QrBitmaps {
    /** Draws [view] as it is on screen; it must have been laid out. */
    fun create(view: View): Bitmap = view.drawToBitmap()

    /** Saves [bitmap] as a PNG to the pictures of the gallery; throws when the gallery takes no new picture. */
    suspend fun save(context: Context, bitmap: Bitmap): Unit = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("MediaStore did not insert the picture")
        val out = resolver.openOutputStream(uri) ?: throw IOException("No stream to $uri")
        out.use { if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) throw IOException("The picture was not written") }
    }
}
