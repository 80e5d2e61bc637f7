package uploader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.collectAsLazyPagingItems
import app.chapter.VideoActionLambda
import app.discover.navigation.NavGraphActions
import app.model.TextValue
import app.shortvideo.theme.ShortVideoThemes
import app.ui.component.AppTopBar
import app.video.ui.compose
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import shortvideo.ui.UserVideosViewModel

/**
 * The uploader page: a back bar over the uploader's header and their short videos, three to a row (VideoActionLambda
 * 20); a video opens the player over the loaded ones through [onNavigate].
 */
@Composable
fun UploaderScreen(uploaderId: String, onBack: () -> Unit, onNavigate: NavGraphActions) {
    val viewModel = koinViewModel<UserVideosViewModel> { parametersOf(TextValue(uploaderId)) }
    val videos = viewModel.uiState.collectAsLazyPagingItems()
    val background = ShortVideoThemes.localUploaderTheme.current.background
    Column(Modifier.fillMaxSize().background(background.brush, background.shape).statusBarsPadding()) {
        AppTopBar(title = "", color = Color.White, onBack = onBack)
        LazyVerticalGrid(GridCells.Fixed(3), Modifier.weight(1f)) {
            VideoActionLambda(videos, viewModel, onNavigate, 20)(this)
        }
    }
}

/** The compiled form of the call (composer and masks by hand), as the graph's destination body calls it. */
object UploaderScreen {
    fun render(uploaderId: String, onBack: () -> Unit, onNavigate: NavGraphActions, composer: Composer, changed: Int) =
        composer.compose { UploaderScreen(uploaderId, onBack, onNavigate) }
}
