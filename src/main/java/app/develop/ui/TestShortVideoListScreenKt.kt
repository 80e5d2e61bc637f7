/*
 * Builds the test short-video list screen: a Scaffold whose top bar goes back through the
 * ConfigViewModel's cacheService and whose body is drawn by TestShortVideoListContent with the
 * same view model.
 */
package app.develop.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import app.ui.component.AppTopBar
import androidx.compose.ui.Modifier
import org.koin.androidx.compose.koinViewModel

/**
 * 測試短視頻列表頁面
 */
@Composable
fun TestShortVideoListScreen() {
    val viewModel: ConfigViewModel = koinViewModel()
    Scaffold(
        modifier = Modifier.systemBarsPadding().fillMaxSize(),
        topBar = {
            TestShortVideoListTopBar(viewModel)
        }
    ) {
        TestShortVideoListContent(it, viewModel)
    }
}

/** The screen's top bar: its menu title and a back arrow. */
@Composable
private fun TestShortVideoListTopBar(viewModel: ConfigViewModel) {
    // The bound reference reads cacheService when the bar composes, not when back is tapped.
    AppTopBar(title = "測試短視頻清單", onBack = viewModel.cacheService::navigateUp)
}
