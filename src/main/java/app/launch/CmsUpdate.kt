package app.launch

import state.LoadSuccess

internal class CmsUpdate(
    private val owner: LaunchViewModel,
) {
    suspend operator fun invoke() {
        try {
            owner.logger().debug("開始更新CMS")
            val result = owner.configRepository.query()
            // State is set only on success; on failure loadState keeps its previous value.
            owner._loadState.value = LoadSuccess(result)
            owner.logger().debug("CMS更新完成")
        } catch (throwable: Throwable) {
            owner.logger().error("CMS更新失敗:${throwable.localizedMessage}")
        }
    }
}
