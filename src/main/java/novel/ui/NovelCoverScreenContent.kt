/*
 * Lays out the body of a cover-style screen: a fixed heading in the h1 style, 8 dp of space, then
 * a NovelResultsView that fills the width. The NavGraphActions given to the constructor is passed
 * straight through as NovelResultsView's click handler, so navigation from a tapped novel is
 * decided by whatever actions object the caller supplies.
 */
package novel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discover.navigation.NavGraphActions

class NovelCoverScreenContent(
    private val onContentClick: NavGraphActions
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The scaffold's insets are applied first and the extra 8 dp margin inside them, so the
        // margin is measured from the inset edge rather than the screen edge.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "小說封面樣式",
                    style = MaterialTheme.typography.h1
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Only fillMaxWidth is set here, so the list's height comes from its own content
                // inside the full-size column.
                NovelResultsView(
                    modifier = Modifier.fillMaxWidth(),
                    onNovelClick = onContentClick
                )
            }
        }
    }
}
