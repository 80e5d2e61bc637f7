/*
 * Holds the look of the account screen: backgrounds for the page and its head area, nullable icon
 * resource ids, tints, text styles and the sign-in button style. No field has a default, so every
 * constructor call must pass all of them.
 */
package app.theme2

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.component.BackgroundSpec
import app.ui.component.ButtonStyle

data class AccountScreenThemeData(
    val background: BackgroundSpec?,
    val headBackground: BackgroundSpec?,
    val headHalfBackground: BackgroundSpec?,
    val settingIcon: Int?,
    val brandLogoResId: Int?,
    val likeIconResId: Int?,
    val historyIconResId: Int?,
    val favoriteIconResId: Int?,
    val shareIconResId: Int?,
    val appCenterIconResId: Int?,
    val businessCoopIconResId: Int?,
    val settingButtonTint: Color,
    val signInButtonStyle: ButtonStyle,
    val uidTextStyle: TextStyle,
    val moreServiceTextStyle: TextStyle,
    val moreServiceIconTint: Color,
    val moreServiceDecorator: Modifier?
)
