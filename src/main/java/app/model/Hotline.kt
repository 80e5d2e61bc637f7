package app.model

/** Where a hotline comes from: embedded in the app, or the remote configuration. */
enum class DomainSource { Embedded, External }

/**
 * One API host. Only a hotline with a cloud takes part in the speed test; the cloud's priority and
 * weight decide the pick.
 */
data class Hotline(val name: String, val source: DomainSource, val cloud: Cloud?) {
    fun host(): String = name
}
