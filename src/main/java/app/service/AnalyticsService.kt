package app.service

import android.util.Log

/**
 * Records analytics events locally, in the log only; nothing is sent to a server.
 */
class AnalyticsService {

    fun record(event: String, title: String, key: String, value: Any?) {
        Log.d("Analytics", "$event ($title) $key=$value")
    }
}
