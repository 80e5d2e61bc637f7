/*
 * Builds the header of a pager-driven actor screen. It stacks a top bar whose back action
 * navigates up through the injected AppConfig. When there are videos, a tab bar driven by the
 * caller's PagerState and a 12dp gap follow below it.
 */
package app.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.MediaItem
import app.ui.component.AppTopBar
import effects.AppConfig
import org.koin.compose.koinInject

@Composable
private fun BoxScope.ActorListContent(
    videos: List<MediaItem>,
    pagerState: PagerState,
) {
    // AppConfig is resolved from Koin during composition. It is used here only for back
    // navigation.
    val appConfig = koinInject<AppConfig>()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is a fixed string. The status bar padding keeps the bar below the system
        // status bar.
        AppTopBar(
            title = "演員列表",
            onBack = { appConfig.navigateUp() },
            modifier = Modifier.statusBarsPadding()
        )

        // With an empty list, neither the tab bar nor the spacer is composed, so only the top bar
        // shows.
        if (videos.isNotEmpty()) {
            // The pagerState is passed straight through, so the tabs and the caller's pager read
            // and move the same page.
            ActorAreaTabBar(
                actors = videos,
                pagerState = pagerState,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
