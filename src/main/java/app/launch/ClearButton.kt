/*
 * Saves the store without forcing, and only once the launch stage is Done; any failure is printed,
 * logged and swallowed.
 */
package app.launch

private class ClearButton(
    private val viewModel: LaunchViewModel,
) {
    suspend fun invoke() {
        try {
            if (viewModel.launchStage.value == SupportingConstrainBlock.Done) {
                viewModel.storeSaver.save(force = false, rethrowOnFailure = false)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            viewModel.logger().error("重新整理App版本錯誤(${throwable.localizedMessage})")
        }
    }
}
