package app.paging2

/**
 * The image paths of one item that HttpsUrlMapper puts after a host: the first three right after
 * it (they start with their own slash), [path] after a slash.
 */
class EndpointConfig(
    private val primary: String?,
    private val secondary: String?,
    private val tertiary: String?,
    private val relative: String?,
) {
    fun primaryHost(): String? = primary
    fun secondaryHost(): String? = secondary
    fun tertiaryHost(): String? = tertiary
    fun path(): String? = relative
}
