/*
 * Downloads the remote configuration file and turns it into an ApiRemoteConfiguration. The bytes
 * are first decoded through AesCrypto's xor and parsed from UTF-8 with Gson. If that throws, the
 * raw bytes are parsed as plain JSON instead.
 */
package app.remote

import com.google.gson.Gson
import com.evtanex.nova.data.json.ApiRemoteConfiguration
import java.util.logging.Logger
import app.announcement2.AesCrypto
import kotlin.coroutines.cancellation.CancellationException

internal abstract class RemoteConfigFetcher {
    companion object {
        private val log = Logger.getLogger("RestfulClient")

        @Throws(Exception::class)
        suspend fun fetchRemoteConfig(
            client: AccountService,
            authorization: String,
            sdBaseUrl: String
        ): ApiRemoteConfiguration =

            try {

                val downloadResponse = client.apiService.fetchConfig()
                    .downloadFile("https://$authorization", "OSS", sdBaseUrl)
                // 編碼後的MetaJson.json
                val byteArray = downloadResponse.bytes()
                // Both attempts parse the same byteArray, so the fallback needs no second
                // download.
                suspend fun decrypt() = try {
                    log.info("開始嘗試解密並且轉換為物件...")
                    with(AesCrypto) { xor(byteArray) }
                        .let { String(it, Charsets.UTF_8) }
                        .let { json ->
                            Gson().fromJson(json, ApiRemoteConfiguration::class.java)
                        }
                } catch (t: Throwable) {
                    // Reached on any Throwable from the decoded attempt, including a Gson parse
                    // error; if this parse also throws, the outer catch takes it.
                    log.info("開始嘗試gson轉換...")
                    byteArray
                        .let { String(it, Charsets.UTF_8) }
                        .let { json ->
                            Gson().fromJson(
                                json,
                                ApiRemoteConfiguration::class.java
                            )
                        }
                }

                decrypt().also { log.fine("MetaJson Form Oss, $it") }
            } catch (ex: Throwable) {
                // Checked first so cancellation propagates as is instead of being wrapped.
                if (ex is CancellationException) throw ex
                ex.printStackTrace()
                // A failure in either parse ends here and is rethrown as a new Exception with the
                // cause attached.
                log.severe("getAppRemoteConfiguration失敗(${ex.localizedMessage})")
                throw Exception("無可用線路", ex)
            }

    }
}
