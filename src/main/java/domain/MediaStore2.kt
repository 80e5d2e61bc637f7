package domain

import android.content.Context
import app.model.BucketSiteName
import java.io.File

/** Where downloaded media is kept on the device. */
interface MediaStore2 {
    val context: Context
    val cacheDir: File

    /**
     * Downloads [path] from the first of [domains] that answers into the cache folder as [fileName]; throws when none
     * does (or there is none).
     */
    suspend fun download(domains: List<BucketSiteName>, path: String, fileName: String): MediaFile
}

/** A downloaded file and its size in bytes. */
class MediaFile(val file: File, val size: Long)
