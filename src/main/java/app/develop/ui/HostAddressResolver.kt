package app.develop.ui

import app.model.Hotline
import java.net.InetAddress

class HostAddressResolver(private val config: Hotline?) {

    /**
     * A null config gives null. This is a blocking DNS lookup, and an unresolvable host throws
     * UnknownHostException.
     */
    fun resolve(): String? {
        val profileHolder = config ?: return null
        val inetAddress = InetAddress.getByName(profileHolder.host())
        return inetAddress.hostAddress
    }
}
