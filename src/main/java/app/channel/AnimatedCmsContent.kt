/*
 * Renders a centered column of two tappable images inside an animated-visibility scope. The first
 * is a 100dp preview that the injected Coil ImageLoader loads asynchronously from the current
 * share-screen theme's sharePreview, and the second is a 30dp close icon. Taps on the preview go
 * to ViewModelLaunchLambda and taps on the close icon go to TimedDismissAction, and both are built
 * from the same view model and event sink. On every positioning pass, the preview's layout
 * coordinates are passed to a StateSetter that wraps the shared sizeState.
 */
package app.channel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.LocalShareScreenTheme
import app.ui.component.DrawableRes
import app.video.ui.StateSetter
import effects.AppConfig
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter

class AnimatedCmsContent(
    private val imageRequest: ImageLoader, private val viewModel: ChannelViewModel,
    private val eventSink: AppConfig, private val sizeState: MutableState<Any?>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            val painter = rememberAsyncImagePainter(LocalShareScreenTheme.current.sharePreview, imageRequest)

            // Remembered so that one setter instance survives recompositions and is not rebuilt on
            // each pass over the column.
            val setter = remember { StateSetter(sizeState, 5) }

            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .clickable(
                        onClick = ViewModelLaunchLambda(
                            viewModel,
                            eventSink
                        )
                    )
                    .onGloballyPositioned { setter(it) }
            )

            Image(
                painter = painterResource(DrawableRes.close),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clickable(onClick = TimedDismissAction(viewModel, eventSink))
            )
        }
    }
}
