/*
 * Holds the search screen's styling as one immutable value: top app bar background and padding,
 * the search input's text, hint, fill, shape and icon tint, and the clear, cursor, placeholder,
 * tab and history-clear settings. Every field has a default, so the no-argument constructor gives
 * a complete theme, which is what LocalSearchScreenTheme supplies when no value is provided. Every
 * nullable field defaults to null. Callers change single fields through the data-class copy().
 */
package app.search.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.core.ui.R
import app.ui.component.BackgroundSpec
import app.ui.component.ButtonStyle
import app.ui.component.toBackground

/**
 * Top app bar padding defaults to 8 dp on top and end and zero on start and bottom. The 99 dp
 * corner radius gives a pill shape, because Compose limits each corner to half of the shape's
 * smaller side.
 */
data class SearchScreenThemeData(

    val topAppBarBackground: BackgroundSpec = SolidColor(Color.Transparent).toBackground(),
    val topAppBarContentPadding: PaddingValues = PaddingValues(
        start = 0.dp,
        top = 8.dp,
        end = 8.dp,
        bottom = 0.dp
    ),

    val background: BackgroundSpec? = null,

    val searchInputTextStyle: TextStyle = TextStyle(),
    val searchInputHintStyle: TextStyle = TextStyle(),
    val searchTextInputBackground: Brush = SolidColor(Color.Gray),
    val searchIconTint: Color? = null,
    val searchTextInputShape: Shape = RoundedCornerShape(99.dp),
    val searchButtonStyle: ButtonStyle? = null,

    val clearButtonTint: Color = Color.White,

    val cursorBrush: Brush? = null,
    val placeholder: Int? = null,

    val darkStatusBarIcon: Boolean? = null,

    val selectedTabTextStyle: TextStyle? = null,
    val unselectedTabTextStyle: TextStyle? = null,

    val historyClearIcon: Int = R.drawable.nova_core_ui_ic_cross,
    val historyClearIconTint: Color = Color.Unspecified
)
