package app.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.comic2.ErrorScreen
import app.comic2.ReadPositionViewModel
import app.wallet.MultiActionTask

/**
 * The comic detail's bottom bar (DetailScreenLambda kind 1): the favourite button, "已收藏" while [isFavorite];
 * its tap toggles the comic's favourite in [viewModel] (MultiActionTask kind 8, the favourite toast after).
 */
@Composable
fun ComicDetailBottomBar(isFavorite: Boolean, onAction: (Any?) -> Unit, viewModel: ReadPositionViewModel) =
    ErrorScreen(null, isFavorite, onAction, MultiActionTask(8, viewModel, LocalContext.current))
