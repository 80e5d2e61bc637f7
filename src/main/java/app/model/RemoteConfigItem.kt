package app.model

/**
 * An available update: the version the remote configuration offers, how it is offered and the
 * addresses the APK is tried from, in order.
 */
data class RemoteConfigItem(
    val version: String,
    val priority: ConfigPriority,
    val downloadUrls: List<String>,
) {
    companion object {
        fun withPriority(item: RemoteConfigItem, priority: ConfigPriority): RemoteConfigItem =
            item.copy(priority = priority)
    }
}
