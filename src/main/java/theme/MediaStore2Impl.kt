package theme

import android.content.Context
import domain.MediaStore2
import java.io.File

class MediaStore2Impl(val context: Context) : MediaStore2 {
    override val cacheDir: File get() = context.cacheDir
}
