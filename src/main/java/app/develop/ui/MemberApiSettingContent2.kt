/*
 * Draws the top bar for the member API line settings page inside a Box, padded below the status
 * bar. Its back action asks the view model's app config to navigate up.
 */
package app.develop.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

class MemberApiSettingContent2(
    private val vm: DetailViewModel
) {
    @Composable
    fun BoxScope.Invoke() {
        AppTopBar(
            title = "會員API線路設定",
            modifier = Modifier.statusBarsPadding(),
            onBack = { vm.appConfig.navigateUp() }
        )
    }
}
