// Stand-in for the AppVest (ByteShield) security-proxy SDK, which no registry serves: only the members the app calls.
// It runs no proxy: init accepts any key, getServerIPAndPort resolves the domain itself and hands back its address
// and the given port, and getClientIP answers this machine's own address.
package com.cf.msc.sdk

import java.net.InetAddress

class SecurityConnection(val serverIp: String?, val serverPort: Int?)

object AppVest {
    private var initialized = false

    @JvmStatic
    fun init(appKey: String, secret: String): Int {
        initialized = appKey.isNotEmpty() && secret.isNotEmpty()
        return if (initialized) 0 else -1
    }

    @JvmStatic
    fun getServerIPAndPort(domain: String, port: Int): SecurityConnection =
        if (!initialized) SecurityConnection(null, -1)
        else SecurityConnection(InetAddress.getByName(domain).hostAddress, port)

    @JvmStatic
    fun getClientIP(): String? = if (initialized) InetAddress.getLocalHost().hostAddress else null
}
