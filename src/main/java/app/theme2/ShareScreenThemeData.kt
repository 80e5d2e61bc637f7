/*
 * Holds the share screen's backgrounds, text colors and drawable resource ids as one immutable
 * theme value.
 */
package app.theme2

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.ui.component.BackgroundSpec

/**
 * Only the three text colors have defaults, so every other field must be passed, and those after
 * the defaults by name.
 */
data class ShareScreenThemeData(
    val background: BackgroundSpec,
    val copyBtnColor: BackgroundSpec,
    val saveBtnColor: BackgroundSpec,
    val linkTextColor: Color = Color.White,
    val copyTextColor: Color = Color.White,
    val saveTextColor: Color = Color.White,
    @DrawableRes val backgroundImage: Int,
    @DrawableRes val shareContentBackground: Int,
    @DrawableRes val shareIcon: Int,
    @DrawableRes val sharePreview: Int,
    @DrawableRes val shareTextWatch: Int,
)
