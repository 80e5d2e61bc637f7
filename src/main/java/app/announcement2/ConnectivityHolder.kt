package app.announcement2

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityHolder(context: Context) {
    /**
     * Resolved once at construction; the cast throws if the service lookup returns null.
     */
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
