/*
 * Supplies the novel screen's theme through a composition local. The dark-default emptyTheme backs
 * the local when nothing provides it, and defaultTheme is a light variant. Calling the object as a
 * composable copies the current value, replaces only the reading mode and background, and provides
 * the result to its content.
 */
package novel.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme3.NovelPalette as LightPalette

object NovelScreenTheme {
    /**
     * The default lambda runs only when the local is read with no provider above it, which is
     * after the object has initialised, so it can name emptyTheme declared below.
     */
    val LocalNovelScreenThemeData = compositionLocalOf<NovelScreenThemeData> { emptyTheme }



    val emptyTheme = NovelScreenThemeData()

    /**
     * Fields not named here keep the dark defaults of the data class, such as the chapter button
     * styles, tag colours and icons. The gradient's first stop has a zero alpha byte, so it fades
     * from transparent to opaque.
     */
    val defaultTheme = NovelScreenThemeData(
        isDarkReadingMode = false,
        coverTitleStyle = TextStyle(
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.W700
        ),
        background = Color.White,
        textColor = LightPalette.neutralDark,
        behindSummaryBrush  =  Brush.verticalGradient(
            colors = listOf(Color(0xF9F9F9), Color(0xFFF9F9F9))
        ),
        summaryBgColor = Color.White,
        summaryTextColor = Color.Black,
        summaryExpandTextColor = Color.Black,
        detailTopBg = Color.White,
        detailTopFg = LightPalette.neutralDark,
        orderTextColor = Color.White,
        noChaptersTextColor = Color.Black
    )

    /** Provides this screen's theme with the reading mode and background given. */
    @Composable
    operator fun invoke(isDarkReadingMode: Boolean, background: Color, content: @Composable () -> Unit) {
        // All other fields come from the enclosing provider, or from emptyTheme if there is none,
        // so invoke(false, Color.White) at the root still leaves summaryBgColor black.
        CompositionLocalProvider(
            LocalNovelScreenThemeData provides LocalNovelScreenThemeData.current.copy(isDarkReadingMode = isDarkReadingMode, background = background),
            content = content
        )
    }
}

/** The screen theme's local, for the files that import it from the package. */
val LocalNovelScreenThemeData get() = NovelScreenTheme.LocalNovelScreenThemeData

/** The same local under the name the novel detail imports. */
val LocalNovelScreenTheme get() = NovelScreenTheme.LocalNovelScreenThemeData
