/*
 * Starts the AppVest SDK and reports success as a Boolean. It refuses to start when the site
 * config has no proxy settings. Every failure path is logged and returns false rather than
 * throwing.
 */
package app.init

import app.prefs.ConfigLoader
import app.model.ConfigCallback
import com.cf.msc.sdk.AppVest
import proxy.logger
import proxy.ProxyAddressResolver
import kotlinx.coroutines.flow.firstOrNull
import logging.LogSupport

/**
 * 第三方服務 SDK 初始化器。
 */
class SdkInitializer(
    private val callback: ProxyAddressResolver,
    private val source: ConfigLoader
) {
    /**
     * 初始化 ByteShield SDK。
     * @return 初始化成功與否
     */
    suspend fun initSdk(): Boolean {
        val currentEnv = source.loadConfig().firstOrNull() ?: ConfigCallback.Production
        // A null proxySettings ends the call here with false, before the SDK is touched.
        val resolvedServer = callback.config.site.proxySettings ?: run {
            logger.error("尚未設置 ByteShield Domain Port")
            return false
        }
        return try {
            val bsInitRes = AppVest.init("YOUR_APPVEST_APP_KEY", "YOUR_APPVEST_SECRET")
            if (bsInitRes != -1) logger.info("init success") else logger.error("init failed")
            // AppVest.init signals failure with -1, and any other return code counts as success.
            bsInitRes != -1
        } catch (e: Throwable) {
            LogSupport.logFailure("ByteShield 初始化失敗...", e.localizedMessage, logger)
            false
        }
    }
}
