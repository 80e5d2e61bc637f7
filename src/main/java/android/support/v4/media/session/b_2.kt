package android.support.v4.media.session

import app.model.AccessToken
import domain.ApiClient
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

object b_2 {
    /** The device's valid access token, signing in or refreshing first when needed. */
    suspend fun o(client: ApiClient): AccessToken = client.fetchToken(false)

    /** Unpacks the zip archive read from [input] into [dir]. */
    fun D(input: InputStream, dir: File) {
        ZipInputStream(input).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val target = File(dir, entry.name)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
