package account.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import java.io.IOException
import utils.savePictureToGallery

/** The QR code view as a picture, and saving that picture to the gallery (utils.savePictureToGallery). */
object QrBitmaps {
    /** Draws [view] as it is on screen; it must have been laid out. */
    fun create(view: View): Bitmap = view.drawToBitmap()

    /** Saves [bitmap] as a PNG to the pictures of the gallery; throws when the gallery takes no new picture. */
    suspend fun save(context: Context, bitmap: Bitmap) {
        if (!savePictureToGallery(context, bitmap)) throw IOException("The gallery took no new picture")
    }
}
