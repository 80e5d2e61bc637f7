package app.announcement2

import java.io.File
import java.net.URL

/**
 * Downloads url into file, blocking; progress gets [bytes read, total bytes] after every chunk
 * (total is -1 when the server names no length). simulateSlow sleeps 50 ms a chunk.
 */
fun downloadFileRx2(
    url: URL,
    file: File,
    progress: (List<Long>) -> Unit,
    simulateSlow: Boolean,
) {
    val connection = url.openConnection()
    val total = connection.contentLengthLong
    connection.getInputStream().use { input ->
        file.outputStream().use { output ->
            val buffer = ByteArray(8192)
            var read = 0L
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                output.write(buffer, 0, count)
                read += count
                progress(listOf(read, total))
                if (simulateSlow) Thread.sleep(50)
            }
        }
    }
}
