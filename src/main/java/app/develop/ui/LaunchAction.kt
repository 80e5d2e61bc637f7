/*
 * Provides two click actions for a MemberApiSettingViewModel, chosen by kind, that each launch
 * update work in its viewModelScope on the worker dispatcher.
 */
package app.develop.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.coroutines.AppDispatchers
import app.calreria.ClickActionHandler
import kotlinx.coroutines.launch

class LaunchAction private constructor(
    private val viewModel: MemberApiSettingViewModel,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    companion object {
        fun onCheckUpdate(
            viewModel: MemberApiSettingViewModel,
            context: Context
        ) = LaunchAction(viewModel, context, kind = 0) // () -> Unit

        fun onForceUpdateClick(
            viewModel: MemberApiSettingViewModel,
            context: Context
        ) = LaunchAction(viewModel, context, kind = 1) // () -> Unit
    }

    override fun invoke() {
        // Kind 0 passes a ClickActionHandler to testUpdate, and any other kind passes a
        // ResultToastHandler to forceUpdate; handlers are built on the calling thread before
        // launching, and the coroutine is cancelled along with viewModelScope.
        when (kind) {
            0 -> {
                val handler = ClickActionHandler(context, 29)
                viewModel.viewModelScope.launch(AppDispatchers.worker) { viewModel.testUpdate(handler) }
            }
            else -> {
                val handler = ResultToastHandler(context, 0)
                viewModel.viewModelScope.launch(AppDispatchers.worker) { viewModel.forceUpdate(handler) }
            }
        }
    }
}
