package app.network

import java.net.URL
import kotlin.time.Duration

/** The whole body of this URL, with timeout for both connecting and reading. */
fun URL.download(timeout: Duration): ByteArray {
    val connection = openConnection()
    connection.connectTimeout = timeout.inWholeMilliseconds.toInt()
    connection.readTimeout = timeout.inWholeMilliseconds.toInt()
    return connection.getInputStream().use { it.readBytes() }
}
