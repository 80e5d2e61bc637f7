package theme

import android.content.Context
import app.model.BucketSiteName
import app.network.download
import domain.MediaFile
import domain.MediaStore2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.time.Duration.Companion.seconds

class MediaStore2Impl(override val context: Context) : MediaStore2 {
    override val cacheDir: File get() = context.cacheDir

    override suspend fun download(domains: List<BucketSiteName>, path: String, fileName: String): MediaFile =
        withContext(Dispatchers.IO) {
            var failure: Throwable = IOException("no download domain for $path")
            for (domain in domains) {
                try {
                    val bytes = URL("https://${domain.host()}/$path").download(30.seconds)
                    val file = File(cacheDir, fileName)
                    file.writeBytes(bytes)
                    return@withContext MediaFile(file, bytes.size.toLong())
                } catch (e: IOException) {
                    failure = e
                }
            }
            throw failure
        }
}
