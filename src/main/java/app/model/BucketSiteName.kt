package app.model

/** A host name (no scheme, no path), e.g. one CDN host. */
data class BucketSiteName(val value: String) {
    fun host(): String = value
}
