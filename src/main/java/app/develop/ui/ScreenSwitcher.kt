/*
 * Picks the developer screen for a tab index from 0 to 4. Any other index, negative ones included,
 * shows the video-cover test screen.
 */
package app.develop.ui

import androidx.compose.runtime.Composable
import app.asn12.ActionRunner
import app.auth.DevelopCardSection
import logging.impl.DevelopListSection

@Composable
fun ScreenSwitcher(selectedTab: Int) {
    when (selectedTab) {
        0 -> DevelopCardSection()
        1 -> ActionRunner()
        2 -> DevelopListSection()
        3 -> TestShortVideoListScreen()
        4 -> TestUploaderListScreen()
        else -> TestVideoCoverScreen()
    }
}
