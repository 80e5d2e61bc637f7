/*
 * Bundles a modifier, navigation actions and both arrangements so that invoking the object as a
 * composable calls VideoResult with them; onVideoClick is passed on as navActions.
 */
package shortvideo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.discover.navigation.NavGraphActions

class VideoResultRecomposeLambda(
    val modifier: Modifier,
    val onVideoClick: NavGraphActions,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical
) {
    @Composable
    operator fun invoke() {
        VideoResult(modifier = modifier, navActions = onVideoClick, horizontalArrangement = horizontalArrangement, verticalArrangement = verticalArrangement)
    }
}
