package app.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flow.ActionLambda
import app.ui.component.ActionState

// Re-invokes backButton with the captured arguments on recomposition
class VideoStatsWrapperLambda(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val label: String,
    private val content: () -> Unit,
    private val state: ActionState,
    private val selected: Boolean,
    private val options: ActionLambda
) {
    @Composable
    operator fun invoke() {
        // Arguments pass through unchanged in constructor order; reordering the fields changes
        // which value backButton receives.
        backButton(enabled, modifier, label, content, state, selected) { options() }
    }
}

/** The player's top bar (BackButton) as this restart lambda calls it: the favourite action is an ActionLambda, its result dropped. */
@Composable
private fun backButton(visible: Boolean, modifier: Modifier, title: String, onBackClick: () -> Unit, state: ActionState, isFavorite: Boolean, onFavoriteClick: () -> Any?) =
    BackButton(visible, modifier, title, onBackClick, state, isFavorite) { onFavoriteClick() }
