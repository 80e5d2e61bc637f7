/*
 * Styles the settings screen; the id card background drawable is the only field without a default,
 * and body text defaults to black.
 */
package app.theme2

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.ui.component.BackgroundSpec
import app.ui.component.ButtonStyle

data class SettingScreenThemeData(
    val darkStatusIcons: Boolean? = null,
    val background: BackgroundSpec? = null,
    @DrawableRes
    val idCardBackground: Int,
    val saveIdCardButtonStyle: ButtonStyle? = null,
    val bodyTextColor: Color = Color.Black,
) {
}
