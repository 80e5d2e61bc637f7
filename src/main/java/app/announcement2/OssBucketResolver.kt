package app.announcement2

import app.model.ConfigCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The developer OSS-bucket update for [env]: the remote configuration is fetched anew from the
 * buckets (the held one is dropped), for StoreUpdater.update.
 */
class OssBucketResolver(
    private val store: ApkUpdateManager,
    private val env: ConfigCallback,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        store.refreshRemoteConfig(true, env)
        return Unit
    }
}
