/*
 * Builds the app's theme as a chain of nested providers: each caseIndex level creates a fresh
 * ThemeContent for the level below it, inside its own content lambda. darkTheme and content pass
 * down every level unchanged. Only level 3 reads the ambient theme mode, and level 0 hands the
 * caller's content to AppThemeContent.
 */
package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme3.ProvideAppBarThemeData
import app.theme3.Colors2
import app.theme3.AppPalette as LightPalette
import app.theme3.ThemeModeHelper
import app.ui.component.ProvideButtonStyles
/*
import counter.CounterContent
*/

/**
 * 按 caseIndex 逐层组装 LeShiAppTheme 的主题嵌套，每一层包住下一层。
 */
class ThemeContent(private val darkTheme: Boolean,
    private val content: @Composable () -> Unit,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke() {
        // Each level n wraps level n-1: MaterialTheme (3), app bar data, button styles, cover style,
        // then AppThemeContent innermost. A value outside 0..3 builds nothing while the
        // CounterContent level stays out (below).
        when (caseIndex) {
            // Whatever ProvideRootVideoCoverStyle supplies is in scope for AppThemeContent and the
            // caller's content.
            0 -> ProvideRootVideoCoverStyle {
                AppThemeContent(
                    darkTheme = darkTheme,
                    content = content
                )
            }

            // Both styles are built again on each composition of this level, with the pill style
            // as positive and the gradient style as negative, before level 0 runs.
            1 -> ProvideButtonStyles(
                positive = createPillTitleStyle(),
                negative = createGradientTitleStyle(),
                content = { ThemeContent(darkTheme, content, 0).invoke() }
            )

            2 -> ProvideAppBarThemeData(
                content = { ThemeContent(darkTheme, content, 1).invoke() }
            )

            3-> {
                // Only primary is overridden and the other colours keep the lightColors defaults;
                // darkTheme plays no part at this level.
                val colors = lightColors(
                    primary = Color(Colors2.surfaceColor.toULong())
                )
                // Reading LocalThemeMode.current means a mode change recomposes this level with
                // the new textColor. Dark mode takes the palette's text colour, and any other mode
                // takes white.
                val textColor = if (ThemeModeHelper.isDark(ThemeModeHelper.LocalThemeMode.current)) LightPalette.textColor else Color.White
                // Only h4 to h6, body1, caption and overline carry textColor, and the rest leave
                // colour unset. An em spacing scales with font size: 0.1.em at 14.sp gives 1.4.sp,
                // and button's 0.2.em gives 2.8.sp.
                val typography = Typography(
                    h1 = TextStyle(fontWeight = FontWeight.W400, fontSize = 40.sp),
                    h2 = TextStyle(fontWeight = FontWeight.W400, fontSize = 34.sp, letterSpacing = 1.5.sp),
                    h3 = TextStyle(fontWeight = FontWeight.W400, fontSize = 28.sp),
                    h4 = TextStyle(fontWeight = FontWeight.W400, fontSize = 24.sp, color = textColor),
                    h5 = TextStyle(fontWeight = FontWeight.W400, fontSize = 20.sp, color = textColor),
                    h6 = TextStyle(fontWeight = FontWeight.W400, fontSize = 16.sp, letterSpacing = 3.sp, lineHeight = 20.sp, color = textColor),
                    subtitle1 = TextStyle(fontWeight = FontWeight.Light, fontSize = 14.sp, letterSpacing = 3.sp, lineHeight = 20.sp),
                    subtitle2 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, letterSpacing = 0.1.em),
                    body1 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, letterSpacing = 0.1.em,  color = textColor),
                    body2 = TextStyle(fontWeight = FontWeight.Normal, fontSize = 14.sp, letterSpacing = 0.1.em, lineHeight = 20.sp),
                    button = TextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp, letterSpacing = 0.2.em, lineHeight = 16.sp),
                    caption = TextStyle(fontWeight = FontWeight.W400, fontSize = 12.sp, color = textColor),
                    overline = TextStyle(fontWeight = FontWeight.W400, fontSize = 10.sp,  color = textColor)
                )
                // MaterialTheme must enclose level 2 so that every lower provider and the content
                // read these colours and typography.
                MaterialTheme(
                    colors = colors,
                    typography = typography,
                    content = {
                        ThemeContent(darkTheme, content, 2).invoke()
                    })
            }

/* // counter.CounterContent, the outermost level, is written nowhere; the app starts the stack at level 3.
            else -> CounterContent.show{ThemeContent(darkTheme, content, 3).invoke()}
*/
        }
    }
}
