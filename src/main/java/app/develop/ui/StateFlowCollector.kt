/*
 * Mirrors each value emitted by the view model's dataStore into a Compose state, suspending while
 * collection runs.
 */
package app.develop.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.develop.ui.AdvertisementBenchmarkViewModel as DataViewModel

suspend fun CoroutineScope.collectDataStore(
    viewModel: DataViewModel,
    errorMessage: MutableState<Any?>
) {
    viewModel.dataStore.collect { value ->
        errorMessage.value = value
    }
}
