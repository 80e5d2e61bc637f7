/*
 * A click action that chooses its work from kind. With 0, it launches RefreshJob and shows a toast
 * saying the agent invite code was cleared and asking for an app restart. With any other value, it
 * launches StagePreloadCoroutine and shows a toast saying the AccessToken was cleared.
 */
package app.develop.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth.showStyledToast
import kotlinx.coroutines.launch

class ClearCredentialsAction(
    private val viewModel: DeveloperViewModel,
    private val context: Context,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.viewModelScope.launch {
                    RefreshJob((viewModel)).run()
                }
                // launch returns at once, so this toast shows before the job finishes.
                this.context.showStyledToast("已清除代理邀請碼，請重新啟動App")
            }

            else -> {
                viewModel.viewModelScope.launch {
                    StagePreloadCoroutine((viewModel))
                }
                this.context.showStyledToast("AccessToken已清除")
            }
        }

    }
}
