/*
 * Resolves a proxy server address for one of three environments through a security SDK and returns
 * it as "ip:port", or null. It also stores the client IP reported by that SDK in clientIp. Missing
 * settings, a missing endpoint, port -1 and any thrown error are each logged and leave the result
 * null.
 */
package proxy

import app.model.AppInfo
import app.model.ConfigCallback
import com.cf.msc.sdk.AppVest
import com.cf.msc.sdk.SecurityConnection
import logging.LogSupport

class ProxyAddressResolver(val config: AppInfo) {
    var ipResolved = false
    var clientIp = ""

    fun resolveServer(environment: ConfigCallback): String? {
        val proxySettings = config.site.proxySettings

        var result: String? = null
        if (proxySettings != null) {
            // Only ordinals 0 to 2 map to an endpoint; any other ordinal throws
            // NoWhenBranchMatchedException outside the try block.
            val pInfo = when (environment.ordinal) {
                0 -> proxySettings.firstEnvEndpoint
                1 -> proxySettings.secondEnvEndpoint
                2 -> proxySettings.thirdEnvEndpoint
                else -> throw NoWhenBranchMatchedException()
            }
            if (pInfo != null) {
                try {
                    val s: SecurityConnection = AppVest.getServerIPAndPort(pInfo.domain, pInfo.port)
                    val port = s.serverPort
                    // A null port counts as success; only -1 is treated as failure.
                    if (port == null || port != -1) {
                        // If the client IP is null, the !! throws and the catch below logs it, so
                        // the method returns null and clientIp keeps its old value.
                        val clientIP = AppVest.getClientIP()!!
                        clientIp = clientIP
                        logger.info("getClientIP 获取客户端真实 IP = $clientIP")
                        logger.info("获取安全代理 IP 和端口成功, serverPort=${s.serverPort}, serverIp=${s.serverIp}")
                        result = "${s.serverIp}:${s.serverPort}"
                            .replace("https://", "")
                            .replace("http://", "")
                            .trim()
                    } else {
                        logger.error(
                            "获取安全代理 IP 和端口失败"
                        )
                    }
                } catch (e: Throwable) {
                    val log = logger
                    LogSupport.logFailure("ByteShield 取得路徑失敗...", e.localizedMessage, log)
                }
            } else {
                logger
                    .error("此環境${environment}尚未設置 ByteShield Domain Port")
            }

        } else {
            logger
                .error("尚未設置 ByteShield Domain Port")
        }
        return result
    }
}
