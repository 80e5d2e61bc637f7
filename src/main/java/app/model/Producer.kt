package app.model

import link.LinkTarget

/**
 * Data class, so Producers with the same id and name compare equal.
 */
data class Producer(val id: String, val name: String = "") : LinkTarget()
