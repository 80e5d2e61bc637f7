package app.launch

import app.announcement2.CdnRouteChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

private class CdnHealthCheck(
    private val owner: LaunchViewModel,
    /** 當 CDN 健康檢查拋出例外時被呼叫。 */
    private val callback: (Throwable) -> Unit,
) {
    suspend operator fun invoke() {
        try {
            val enable = owner.logUploader.booleanFlow(
                "enable_preview_cdn_health_check",
                defaultValue = true,
            ).first()
            // The flag defaults to true, so the check runs unless explicitly disabled.
            if (enable == false) {
                owner.logger().debug("跳過預覽CDN健康檢查(ENABLE_PREVIEW_CDN_HEALTH_CHECK = false)")
                return
            }
            GlobalContext.get().get<CdnRouteChecker>().checkCdnRoutes()

            owner.logger().debug("預覽CDN健康狀態檢查完成")
        } catch (throwable: Throwable) {
            owner.logger().error(throwable.toString())
            // The callback fires only when the debug mode is on; otherwise the
            // error is only logged.
            val handleException = owner.logUploader.diagnosticsEnabledFlow.first()
            if (handleException == true) callback(throwable)
        }
    }
}

/** The health check that BaseActivity runs on every resume; onError gets the check's failure. */
class PerformHealthCheck(
    private val viewModel: LaunchViewModel,
    private val onError: (Throwable) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CdnHealthCheck(viewModel, onError)()
}
