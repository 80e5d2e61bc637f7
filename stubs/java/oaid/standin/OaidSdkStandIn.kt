// Stand-in for the OAID SDK (the minified w3.a and n2.c), which no registry serves: only the members the app calls.
// It answers no OAID, as the SDK does on a device without OAID support: every request's callback gets null, and the
// helper then keeps the device's Android ID as its client id, as the SDK does.
package oaid.standin

import android.app.Application
import android.content.Context
import android.provider.Settings

/** The answer to one OAID request: the OAID, or null when there is none. */
fun interface OaidCallback {
    fun onOaid(oaid: String?)
}

/** The process-wide helper: the application and the device's client id (a phone id or the OAID). */
class OaidHelper : OaidCallback {
    var application: Application? = null
    var clientId: String? = null

    override fun onOaid(oaid: String?) {
        clientId = if (!oaid.isNullOrEmpty()) oaid
        else application?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
    }
}

object OaidSdkStandIn {
    /** Set once the helper has been set up. */
    @JvmStatic
    var registered = false

    @JvmField
    val helper = OaidHelper()

    /** Asks for the OAID. There is none here, so the callback gets null at once. */
    @JvmStatic
    fun requestOaid(context: Context, callback: OaidCallback) = callback.onOaid(null)
}
