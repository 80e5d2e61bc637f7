package app.develop.ui

private class CdnHealthCheckTask(
    private val host: DevelopViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        // Readers of this setting must use the same key string.
        host.session.store(
            key = "enable_preview_cdn_health_check",
            value = enabled
        )
    }
}

/** The write as the CDN check switch launches it (DispatchLambda kind 8). */
fun storeCdnHealthCheck(host: DevelopViewModel, enabled: Boolean): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { CdnHealthCheckTask(host, enabled).run() }
