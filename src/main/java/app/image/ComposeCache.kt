/*
 * Wraps Coil's AsyncImage in one composable with defaults filled in, so screens pass only a model
 * and any overrides.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Images through the app's Coil image loader. */
object ComposeCache {
    @Composable
    fun CachedImage(
        model: Any?,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
        placeholder: Painter? = null,
        error: Painter? = null,
        alignment: Alignment = Alignment.Center,
    ) {
        // Every image gets a null content description, so screen readers get no label for it; by
        // default placeholder and error are null and Fit scales the whole picture inside the
        // bounds.
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = modifier,
            placeholder = placeholder,
            error = error,
            alignment = alignment,
            contentScale = contentScale,
        )
    }
}
