/*
 * Lets a subtree override parts of the novel cover style, merging its overrides into whatever an
 * enclosing provider or the default factory supplies.
 */
package novel.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import functions.BannerStyle

val LocalNovelCoverStyle = compositionLocalOf(defaultFactory = NovelCoverStyleFactory)

/**
 * coverTitleAlign has no default, so every caller must pass it, though null keeps the inherited
 * value; banner is always replaced, so leaving it out clears an inherited banner, while coverScale
 * and coverAlignment are always inherited.
 */
@Composable
fun ProvideNovelCoverStyle(
    coverTitleStyle: TextStyle? = null,
    coverSubTitleStyle: TextStyle? = null,
    coverTitleAlign: TextAlign?,
    coverShape: RoundedCornerShape? = null,
    banner: BannerStyle? = null,
    content: @Composable () -> Unit
){
    // Read before providing, so nested providers stack on the nearest enclosing value.
    val item = LocalNovelCoverStyle.current
    CompositionLocalProvider(LocalNovelCoverStyle provides item.copy(
        coverTitleStyle = coverTitleStyle ?: item.coverTitleStyle,
        coverSubTitleStyle = coverSubTitleStyle ?: item.coverSubTitleStyle,
        coverTitleAlign = coverTitleAlign ?: item.coverTitleAlign,
        coverShape = coverShape ?: item.coverShape,
        banner = banner,
    )){
        content()
    }
}
