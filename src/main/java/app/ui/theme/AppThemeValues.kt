/*
 * Gives the theme values fixed names through getters and forwarding functions. Each read goes to
 * the matching declaration in app.ui.theme at that moment, so nothing is captured when the object
 * is first used.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Brush
import app.ui.component.BackgroundSpec
import app.ui.component.ButtonStyle

/**
 * LeShiAppTheme.kt's theme values under the names AppThemeContent reads them by: the screens' background image and
 * gradient, and each screen's theme.
 */
internal object AppThemeValues {
    val background: BackgroundSpec get() = backgroundImage
    val bgBrush: Brush get() = backgroundGradient
    val buttonStyle get() = discoverStyle
    val walletCardStyle get() = gameScreenStyle
    /**
     * The qualified name is required here because each property has the same name as the package
     * declaration it returns. Written unqualified, the name would refer to this getter itself.
     */
    val videoControls get() = app.ui.theme.videoControls
    val noNetworkState get() = app.ui.theme.noNetworkState
    val badgeStyle get() = app.ui.theme.badgeStyle
    val cardStyle get() = app.ui.theme.cardStyle
    val avatarStyle get() = app.ui.theme.avatarStyle
    val splashStyle get() = app.ui.theme.splashStyle
    val contactButtonStyle get() = app.ui.theme.contactButtonStyle
    val backArrow get() = app.ui.theme.backArrow
    val idCardStyle get() = app.ui.theme.idCardStyle
    val passwordFieldStyle get() = app.ui.theme.passwordFieldStyle
    val sharedDefaults get() = app.ui.theme.sharedDefaults
    val filterTitleStyle get() = app.ui.theme.filterTitleStyle

    /**
     * These are functions rather than properties, so each call runs the package's factory again.
     */
    fun createPillTitleStyle(): ButtonStyle = app.ui.theme.createPillTitleStyle()
    fun createGradientTitleStyle(): ButtonStyle = app.ui.theme.createGradientTitleStyle()
}
