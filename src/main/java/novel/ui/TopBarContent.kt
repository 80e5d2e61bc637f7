/*
 * Shows the app top bar with the given title, running full width below the status bar, and routes
 * its back action through an ActionLambda built from onBack.
 */
package novel.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.comic2.ActionLambda
import app.video.NavCallback
import app.ui.component.AppTopBar

class TopBarContent(private val title: String, private val onBack: NavCallback) {

    @Composable
    operator fun invoke(scope: BoxScope) {

        val modifier = Modifier.statusBarsPadding().fillMaxWidth()

        // Keyed on onBack, so the wrapper is rebuilt only when a different callback arrives.
        val onBackClick = remember(onBack) { ActionLambda(onBack, 15) }

        AppTopBar(
            title = title,
            modifier = modifier,
            onBack = { onBackClick() }
        )
    }
}
