/*
 * A screen composable that obtains its BaseViewModel through Koin.
 */
package app.develop.ui

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

@Composable
fun VideoCoverBenchmarkScreen() {
    val viewModel = koinViewModel<BaseViewModel>()
}
