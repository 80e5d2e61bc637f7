package app.launch

import kotlinx.coroutines.flow.first

private class CdnHealthCheck(
    private val owner: LaunchViewModel,
    /** 當 CDN 健康檢查拋出例外時被呼叫。 */
    private val callback: (Throwable) -> Unit,
) {
    suspend operator fun invoke() {
        try {
            val enable = owner.configProvider.observe(
                "enable_preview_cdn_health_check",
                defaultValue = true,
            ).first()
            // The flag defaults to true, so the check runs unless explicitly disabled.
            if (enable == false) {
                owner.logger().debug("跳過預覽CDN健康檢查(ENABLE_PREVIEW_CDN_HEALTH_CHECK = false)")
                return
            }
            owner.connectionHolder.routeChecker.checkCdnRoutes()

            owner.logger().debug("預覽CDN健康狀態檢查完成")
        } catch (throwable: Throwable) {
            owner.logger().error(throwable.toString())
            // The callback fires only when the first dataFlowState value is true; otherwise the
            // error is only logged.
            val handleException = owner.dataFlowState.value.first()
            if (handleException == true) callback(throwable)
        }
    }
}
