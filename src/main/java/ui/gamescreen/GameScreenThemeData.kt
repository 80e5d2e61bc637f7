/*
 * Holds every visual setting of the game screen in one immutable value: colours, brushes, shapes,
 * text styles, sizes, counts and spacing for its password boxes, text inputs, wallet and deposit
 * cards, game list, payment buttons, lobby tabs and customer service dialog. Every property has a
 * default, so a bare constructor call gives a complete theme. A variant is built with the
 * generated copy by naming only the fields that change. Defaults mix fixed ARGB colours, where the
 * leading FF byte makes them fully opaque, with values from GamePalette, which is imported under
 * the alias LightPalette.
 */
package ui.gamescreen

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme3.GamePalette as LightPalette

import app.ui.component.BackgroundSpec
import app.ui.component.BorderColors
import app.ui.component.BorderStyle
import app.ui.component.buttonTextStyle
import app.ui.component.ButtonStyle
import app.ui.component.solidBackground

/**
 * Kotlin evaluates each default expression again on every construction that leaves that argument
 * out, so each instance gets its own brushes, shapes and styles. The generated equals compares all
 * properties, so two themes are equal only if every value matches. The nullable fields
 * darkStatusIcons, hintTextColor, broadcastMarqueeIcon and the three lobbyTab fields default to
 * null, while background defaults to a solid black spec but may also be null. The two payment
 * button styles share title and fill and differ only in border: the selected one uses 0xFFFF7D6B,
 * and the unselected one uses sectionBackground, the same colour as its own fill.
 */
data class GameScreenThemeData(
    val darkStatusIcons: Boolean? = null,
    val background: BackgroundSpec? = solidBackground(Color.Black),
    val passwordCount: Int = 4,
    val passwordDpSize: DpSize = DpSize(34.2.dp, 32.dp),
    val passwordTextStyle: TextStyle = TextStyle(color = Color.Black, fontWeight = FontWeight.W700),
    val passwordFocusBorder: BorderStyle = BorderStyle(width = 1.dp, brush = SolidColor(Color(0xFFFF8300)), shape = RoundedCornerShape(4.dp)),
    val passwordBgBrush: BorderColors = BorderColors(brush = SolidColor(LightPalette.inputBackground), shape = RoundedCornerShape(4.dp)),
    val labelTextStyle: TextStyle = TextStyle(color = Color.White, fontSize = 14.sp),
    val refreshIconBgBrush: BorderColors = BorderColors(brush = Brush.verticalGradient(listOf(Color(0xFFF47C0C), Color(0xFFF62A5B))), shape = CircleShape),
    val hintTextColor: Color? = null,
    val lendingIconTint: Color = LightPalette.leadingIconTint,
    val trailingIconTint: Color = LightPalette.trailingIconTint,
    val textInputShape: Shape = RoundedCornerShape(10.dp),
    val textInputBgColor: Color  = LightPalette.inputBackground,
    val textInputFocusedBorderColor: Color = Color(0xFFFF8300),
    val textInputUnfocusedBorderColor: Color = Color.Transparent,
    val broadcastMarqueeIcon: Int? = null,
    val walletCardBgBrush: BorderColors = BorderColors(brush = Brush.verticalGradient(listOf(Color(0xFFFFE68B), Color(0xFFFF8C04))), shape = RoundedCornerShape(10.dp)),
    val walletCardForegroundBrush: Brush = SolidColor(LightPalette.cardForeground),
    val walletCardCopyIconTint: Color = LightPalette.cardForeground,
    val gameListSpan: Int = 4,
    val gameListHorizontalSpace: Dp = 8.dp,
    val gameListVerticalSpace: Dp = 8.dp,
    val scrollToTopBgColor: Color = LightPalette.accent,
    val scrollToTopFgColor: Color = Color.Black,
    val depositWalletCardBgBrush: BorderColors = BorderColors(brush = Brush.horizontalGradient(listOf(Color(0xFFFC823E), Color(0xFFAF501B))), shape = RoundedCornerShape(10.dp)),
    val depositWalletCardBgBorderBrush: BorderColors = BorderColors(brush = Brush.horizontalGradient(listOf(Color(0xFFF4B30C), Color(0xFFF47C0C))), shape = RoundedCornerShape(10.dp)),
    val depositWalletCardForegroundColor: Color = Color.White,
    val paymentSelectedButtonStyle: ButtonStyle = ButtonStyle(
        titleStyle = buttonTextStyle.copy(color = Color.White),
        background = BorderColors(brush = SolidColor(LightPalette.sectionBackground), shape = RoundedCornerShape(10.dp)),
        border = BorderStyle(1.dp, SolidColor(Color(0xFFFF7D6B)), shape = RoundedCornerShape(10.dp))
    ),
    val paymentUnselectedButtonStyle: ButtonStyle = ButtonStyle(
        titleStyle = buttonTextStyle.copy(color = Color.White),
        background = BorderColors(brush = SolidColor(LightPalette.sectionBackground), shape = RoundedCornerShape(10.dp)),
        border = BorderStyle(1.dp, SolidColor(LightPalette.sectionBackground), shape = RoundedCornerShape(10.dp))
    ),
    val detailSectionBgColor: Color = LightPalette.sectionBackground,
    val copyIconTint: Color = LightPalette.inputBackground,
    val lobbyTabIndicatorBrush: Brush? = null,
    val lobbyTabSelectedTextStyle: TextStyle? = null,
    val lobbyTabUnselectedTextStyle: TextStyle? = null,
    val gamePlatformNameTextColor: Color = Color.White,
    val gamePlatformBalanceTextColor: Color = LightPalette.accent,
    val gamePlatformBorderColor: Color = LightPalette.borderColor,
    val customerServiceDialogBackground: Color = LightPalette.cardForeground,
    val customerServiceDialogTextColor: Color = Color.White,
    val customerServiceDialogItemButtonColor: Color = Color(0xFFFD2A53),
    val customerServiceDialogDividerColor: Color = Color(0xFF3E3E3E)
)
