/*
 * Reads the public IP as text with a GET request, stores it in the holder and logs it.
 */
package app.announcement2

import app.announcement2.IpLogger.LOGGER
import app.client.ClientInfo as IpHolder
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

/** 公網IP獲取器 */
class PublicIpFetcher(
    private val holder: IpHolder,
) {
    /**
     * Every exception is swallowed: the caller then gets the fixed error text, and the holder is
     * not updated if reading failed.
     */
    suspend fun fetch(): String = try {
        BufferedReader(InputStreamReader((URL("https://api.ipify.org").openConnection() as HttpURLConnection).also {
            it.requestMethod = "GET"
        }.inputStream, Charsets.UTF_8))
            .use { reader -> reader.readText().also { holder.ip = it; LOGGER.info("IP: $it") } }
    } catch (e: Exception) {
        "Error fetching IP".also { LOGGER.severe("Error fetching IP address") }
    }
}
