package app.model

import link.LinkTarget

/**
 * Data class, so Producers with the same id compare equal.
 */
data class Producer(val id: String) : LinkTarget()
