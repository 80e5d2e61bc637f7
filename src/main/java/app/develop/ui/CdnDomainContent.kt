/*
 * Draws the CDN domain settings top bar below the status bar. Its back button runs
 * PreferenceAction mode 0, which navigates up through the owner's app config.
 */
package app.develop.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar

@Composable
fun BoxScope.CdnDomainContent(owner: DeveloperViewModel) {
    AppTopBar("CDN域名設定", Modifier.statusBarsPadding().fillMaxWidth(), onBack = PreferenceAction(owner, 0)::invoke)
}
