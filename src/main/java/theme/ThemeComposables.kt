package theme

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.component.BackgroundContainer
import app.ui.component.BackgroundSpec
import app.video.ui.asComposable
import app.video.ui.compose

/** Themed containers, as the minified kinds call them: with the composer passed by hand. */
object ThemeComposables {
    /** BackgroundContainer: [content] over [background] in [shape]; a null modifier or alignment is the container's default. */
    @Suppress("UNCHECKED_CAST")
    fun themedSurface(modifier: Modifier?, background: BackgroundSpec?, shape: Shape?, alignment: Alignment?, content: ComposableLambda, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            BackgroundContainer(modifier ?: Modifier, background, shape, alignment ?: Alignment.Center, content.asComposable())
        }

    /** CompositionLocalProvider: [content] with [value] provided. */
    fun provideTheme(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int, default: Int) =
        composer.compose { CompositionLocalProvider(value, content.asComposable()) }
}
