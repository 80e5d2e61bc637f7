/*
 * When invoked, it starts SaveRegionCoroutine with the stored text and a null third argument in
 * the LocationViewModel's scope. The save is cancelled if the view model is cleared.
 */
package app.develop.ui

import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 依 kind 分支，在 viewModelScope 中以 text 啟動 SaveRegionCoroutine（兩個分支行為相同）
 */
internal class ViewModelTextDispatch(private val viewModel: LocationViewModel, private val text: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // launch returns at once and the Job is discarded, so no caller can await or
                // cancel this save.
                viewModel.viewModelScope
                    .launch(block = SaveRegionCoroutine(viewModel, text, null) as suspend CoroutineScope.() -> Unit)
            }

            else -> {
                viewModel.viewModelScope
                    .launch(block = SaveRegionCoroutine(viewModel, text, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
