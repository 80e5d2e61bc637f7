/*
 * Describes how an auth screen is styled: its background, input field shape, button style, text
 * colours, status icon mode and icon tints. It also holds drawable ids for the input icons and the
 * password visibility toggle.
 */
package app.theme2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme3.GamePalette as LightPalette
import app.ui.component.BackgroundSpec
import app.ui.component.ButtonStyle

/**
 * Only background and the five drawable ids have no default, so callers must always give them. The
 * icon tints fall back to the shared palette, and the sign-up button size falls back to a 260 by
 * 40 dp Modifier.
 */
data class AuthScreenThemeData(
    val background: BackgroundSpec?,
    val textInputShape: Shape = RoundedCornerShape(0.dp),
    val buttonStyle: ButtonStyle? = null,
    val placeholderColor: Color? = null,
    val footerEmphasisTextColor: Color? = null,
    val footerTextColor: Color? = null,
    val signUpBtnSize: Modifier = Modifier.size(260.dp, 40.dp),
    val darkStatusIcons: Boolean? = null,
    val lendingIconTint: Color = LightPalette.leadingIconTint,
    val trailingIconTint: Color = LightPalette.trailingIconTint,
    @DrawableRes
    val accountIconResId: Int,
    @DrawableRes
    val passwordIconResId: Int,
    @DrawableRes
    val passwordAgainIconResId: Int,
    @DrawableRes
    val showPasswordIconResId: Int,
    @DrawableRes
    val hidePasswordIconResId: Int,
)
