/*
 * Works as a no-argument callback whose group picks its job. Group 0 stamps the current time into
 * lastTapTime while the overlay is hidden. Any other group, once lastTapTime is non-zero, shows
 * the overlay and starts pollLoop after more than five seconds have passed since that stamp.
 */
package account.ui

import androidx.lifecycle.viewModelScope
import app.auth.TapCounterViewModel
import app.auth.pollLoop
import kotlinx.coroutines.launch

class IdleTimeoutAction(
    private val viewModel: TapCounterViewModel,
    private val group: Int,
) : () -> Unit {
    override fun invoke() {
        when (group) {
            0 -> {
                // 覆蓋層未顯示時，記錄最後一次點擊時間
                if (!viewModel.overlayState.value) {
                    viewModel.lastTapTime = System.currentTimeMillis()
                }
            }
            else -> {
                // 僅當覆蓋層隱藏且計時器正在運作時，才會檢查是否閒置
                if (!viewModel.overlayState.value && viewModel.lastTapTime != 0L) {
                    val currentTime = System.currentTimeMillis()

                    // 如果距離上次點擊已超過 5 秒，顯示覆蓋層
                    if (currentTime - viewModel.lastTapTime > 5000L) {
                        // Cancelling the earlier job first keeps it from running alongside the new
                        // pollLoop launched in the view model's scope.
                        viewModel.job?.cancel(null)

                        viewModel.job =
                            viewModel.viewModelScope.launch { pollLoop(viewModel) }

                        // 此時顯示此覆蓋層
                        viewModel.overlayVisible.value = true

                        // 重設計時器，避免重複觸發
                        viewModel.lastTapTime = currentTime
                    }
                }
            }
        }
    }
}

/** The setting screen's name for it: the version tile's long press (group 0) and tap (any other group). */
typealias GridViewUpdate = IdleTimeoutAction
