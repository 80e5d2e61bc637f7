package account.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

internal fun BitmapLoader(context: Context, uri: Uri): Bitmap {
    return try {
        // ImageDecoder exists only from API 28; older releases fall back to the deprecated
        // MediaStore getBitmap call.
        if (Build.VERSION.SDK_INT < 28)
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        else
            // A software bitmap: the QR reader reads its pixels, which a hardware bitmap (the decoder's default) refuses
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri)) { decoder, _, _ -> decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE }
    } catch (e: Throwable) {
        throw RuntimeException("從相簿讀取圖片失敗", e)
    }
}
