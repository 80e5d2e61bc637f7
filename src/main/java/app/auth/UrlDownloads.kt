package app.auth

import java.net.URL
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout

/** Reads the whole resource at this URL off the main thread; over [timeout] it throws. */
suspend fun URL.downloadInternet(timeout: Duration): ByteArray = withTimeout(timeout) {
    runInterruptible(Dispatchers.IO) {
        val connection = openConnection()
        connection.connectTimeout = timeout.inWholeMilliseconds.toInt()
        connection.readTimeout = timeout.inWholeMilliseconds.toInt()
        connection.getInputStream().use { it.readBytes() }
    }
}
