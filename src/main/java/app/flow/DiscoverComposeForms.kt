package app.flow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme3.AppBarThemeData
import app.video.ui.compose
import app.video.ui.read

// The discover screen's composable lambdas (CatalogComposables) call composables in their compiled form, with the
// composer and the changed/default masks passed by hand; these run the real ones in that composer (see
// app/video/ui/ComposerCalls.kt).

/** MaterialTheme.typography as compiled code reads it. */
internal fun MaterialTheme.getTypography(composer: Composer, changed: Int): Typography = composer.read { MaterialTheme.typography }

/** MaterialTheme's stability mask: stable, so 0. */
internal val MaterialTheme.`$stable`: Int get() = 0

/** The Box without content, as compiled code calls it. */
internal fun Box(modifier: Modifier, composer: Composer, changed: Int) = composer.compose { Box(modifier) }

/** The app top bar without back button or actions, as compiled code calls it; a set bit of [default] leaves the colour unset. */
internal fun AppTopBar(modifier: Modifier, title: String, color: Color, composer: Composer, changed: Int, default: Int) =
    composer.compose { app.ui.component.AppTopBar(title, modifier, color = if (default and 4 != 0) Color.Unspecified else color) }

/** An app bar's title takes the bar's content colour. */
internal val AppBarThemeData.titleColor: Color get() = contentColor

/** The start inset of the discover grid's section headers, as the recommended header's. */
internal val HeaderPadding = PaddingValues(start = 3.dp)
