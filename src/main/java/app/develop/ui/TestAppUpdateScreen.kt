/*
 * Builds the app-update test screen as a Scaffold inset from the system bars. Its top bar
 * navigates up through the Koin-provided view model, and its body is TestAppUpdateContent, which
 * receives that view model and Scaffold's inner padding.
 */
package app.develop.ui

import app.ui.component.AppTopBar

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.androidx.compose.koinViewModel

@Composable
fun TestAppUpdateScreen() {
    val vm: MemberApiSettingViewModel = koinViewModel()

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { AppTopBar(title = "測試App更新", onBack = vm.appConfig::navigateUp) }
    ) { padding ->
        TestAppUpdateContent(vm, padding)
    }
}
