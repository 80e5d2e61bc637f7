package app.develop.ui

import app.model.Hotline
import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException

class HostAddressResolver(private val config: Hotline?) {

    /**
     * A null config gives null. This is a blocking DNS lookup, and an unresolvable host throws
     * UnknownHostException: that gives an empty address, so the page still shows the line. The line is an
     * authority (its host and maybe a port): the host alone is looked up.
     */
    fun resolve(): String? {
        val profileHolder = config ?: return null
        val inetAddress = try {
            InetAddress.getByName(URI("//" + profileHolder.host()).host ?: profileHolder.host())
        } catch (e: UnknownHostException) {
            return ""
        }
        return inetAddress.hostAddress
    }
}
