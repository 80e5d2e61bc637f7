/*
 * Streams an HTTP response into a file through a 512-byte buffer, calling onProgress with the
 * running byte count and the reported content length after each read that returns data. One
 * 180-second budget serves as the connect and read timeouts and as a wall-clock limit, which the
 * loop checks on each pass. A status other than 200 throws before the file is opened, and the
 * connection is disconnected on every exit.
 */
package app.announcement2

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.yield

class FileDownloader(
    private val url: URL,
    private val file: File,
    private val onProgress:(downloaded:Long ,total:Long)->Unit,
    private val reportProgress:Boolean ){

    private val timeoutSeconds = 180

    suspend fun download() {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val start = System.currentTimeMillis()
            // 180 * 1000 gives 180000 ms.
            val timeoutMillis = timeoutSeconds * 1000
            connection.useCaches = false
            connection.connectTimeout = timeoutMillis
            connection.readTimeout = timeoutMillis
            // contentLength is -1 when the server sends no length, so onProgress can receive a
            // total of -1.
            val totalBytes = connection.contentLength.toLong()
            // Reading responseCode sends the request and waits for the response headers.
            val responseCode = connection.responseCode
            if (responseCode != 200) {
                throw Exception("下載檔案失敗 (HTTP_$responseCode)")
            }
            connection.inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(512)
                    var downloadedBytes = 0L
                    // The first read is counted and reported when it returns data
                    var bytesRead = input.read(buffer)
                    if (bytesRead > 0) {
                        downloadedBytes += bytesRead
                        onProgress.invoke(downloadedBytes, totalBytes)
                    }
                    while (bytesRead != -1) {
                        if (reportProgress){
                           // yield gives way to other coroutines between chunks and throws if this
                           // coroutine was cancelled. It runs only when reportProgress is true.
                           yield()
                        }
                        // The limit counts from before the request. Because this check comes
                        // before the write, a timeout leaves only the bytes written so far in the
                        // file.
                        if (System.currentTimeMillis() - start >= timeoutMillis) {
                            throw TimeoutException()
                        }
                        output.write(buffer, 0, bytesRead)
                        bytesRead = input.read(buffer)
                        if (bytesRead > 0) {
                            downloadedBytes += bytesRead
                            onProgress.invoke(downloadedBytes, totalBytes)
                        }
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
    }

}
