/*
 * Shows the current request's title as black text on white at full opacity, with an empty string
 * while the state holds null; clicks use a NavCallback built from nav.
 */
package app.comic2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.comic.model.BottomSheetRequest
import app.video.NavCallback
import effects.AppConfig

@Composable
fun AnimatedVisibilityScope.ComicTitleVisibilityContent(state: State<BottomSheetRequest?>, nav: AppConfig) {
    AppTextField(
        text = state.value?.title ?: "",
        textColor = Color.Black,
        backgroundColor = Color.White,
        alpha = 1f,
        onClick = NavCallback(nav, 17),
    )
}
