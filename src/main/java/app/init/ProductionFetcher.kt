/*
 * Resolves a server address for the currently configured environment by handing that environment
 * to the proxy resolver.
 */
package app.init

import app.model.ConfigCallback
import app.prefs.ConfigLoader
import proxy.ProxyAddressResolver
import kotlinx.coroutines.flow.firstOrNull

class ProductionFetcher(
    private val callback: ProxyAddressResolver,
    private val source: ConfigLoader
) {
    /**
     * 讀取目前的環境設定（未設定時為 Production），並交給 resolver 解析。
     */
    suspend fun fetch(): String? {
        // A flow that ends without a value, or emits null, falls back to Production.
        val currentEnv = source.loadConfig().firstOrNull() ?: ConfigCallback.Production
        return callback.resolveServer(currentEnv)
    }
}
