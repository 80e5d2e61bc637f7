package domain

import java.io.File

/** Where downloaded media is kept on the device. */
interface MediaStore2 {
    val cacheDir: File
}
