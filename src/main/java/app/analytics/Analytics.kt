package app.analytics

import app.service.AnalyticsService

/**
 * Screen and click events. Each event carries its name, a title and one key/value pair, and is
 * handed to the service as is.
 */
class Analytics(private val service: AnalyticsService) {

    fun logEvent(event: String, title: String, key: String, value: Any?) {
        service.record(event, title, key, value)
    }
}
