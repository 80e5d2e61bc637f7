/*
 * Shared button composables that take their shape and fill from a ButtonStyle, either passed in or
 * read from the static ButtonStyleLocal. PositiveButton and NegativeButton pick a style and hand
 * off to GradientButton. GradientButton draws a Material Button with no color or padding of its
 * own and lets GradientButtonContent render the styled area around the label or custom content.
 * ProvideButtonStyles sets the positive and negative pair for a subtree. Outside any provider,
 * both roles fall back to defaultStyle.
 */
@file:JvmName("ButtonComponents")

package app.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Positive and negative button styles provided to the button composables below.
val ButtonStyleLocal: ProvidableCompositionLocal<ButtonStyles> =
    staticCompositionLocalOf { ButtonStyles(defaultStyle, defaultStyle) }

/**
 * Fallback style for both roles, a solid fill with 4dp corners; the composition local's lambda
 * reads it only when the local is first accessed, after this property is initialized.
 */
val defaultStyle = ButtonStyle(
    background = BorderColors(SolidColor(Color(0xFF9F041B))),
    shape = RoundedCornerShape(4.dp)
)

val buttonTextStyle = TextStyle(
    color = Color.White,
    fontSize = 14.sp,
    fontWeight = FontWeight.W400
)

@Composable
fun GradientButton(
    modifier: Modifier,
    style: ButtonStyle,
    enabled: Boolean = true,
    title: String,
    onClick: () -> Unit
) {
    // A transparent background and empty PaddingValues keep the Button from painting its own fill
    // or inset, so the content can cover the whole 34dp-high area.
    Button(
        onClick = onClick,
        modifier = modifier.height(34.dp),
        enabled = enabled,
        shape = style.shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        contentPadding = PaddingValues()
    ) {
        GradientButtonContent(
            state = style
        ) {
            Text(
                text = title,
                style = buttonTextStyle
            )
        }
    }
}

/**
 * Same as the title overload, but with caller-supplied content; enabled has no default here.
 */
@Composable
fun GradientButton(
    modifier: Modifier,
    style: ButtonStyle,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(34.dp),
        enabled = enabled,
        shape = style.shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        contentPadding = PaddingValues()
    ) {
        GradientButtonContent(
            state = style,
            content = content)
    }
}

@Composable
fun PositiveButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    style: ButtonStyle? = null,
    onClick: () -> Unit
) {
    // An explicit style wins over the local's positive style; when disabled, alpha 0.5 is applied
    // to the whole button.
    GradientButton(
        modifier = modifier.alpha(if (enabled) 1f else 0.5f),
        style = style ?: ButtonStyleLocal.current.positive,
        enabled = enabled,
        title = title,
        onClick = onClick
    )
}

@Composable
fun PositiveButton(
    modifier: Modifier,
    enabled: Boolean,
    style: ButtonStyle?,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    GradientButton(
        modifier = modifier.alpha(if (enabled) 1f else 0.5f),
        style = style ?: ButtonStyleLocal.current.positive,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * Takes no enabled flag, so it is always enabled, at full alpha, and always styled from the
 * local's negative entry.
 */
@Composable
fun NegativeButton(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit
) {
    GradientButton(
        modifier = modifier,
        style = ButtonStyleLocal.current.negative,
        title = title,
        onClick = onClick
    )
}

/**
 * Ignores ButtonStyleLocal: a full-width, 50dp-tall pill shape filled with the theme's primary
 * color and white content.
 */
@Composable
fun AppThemeButton(title: String, enabled: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(32.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = Color.White
        )
    ) {
        Text(title)
    }
}

// Appends the modifier built on a fresh Modifier only when the condition holds.
inline fun Modifier.applyIf(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier = if (condition) this.then(Modifier.modifier()) else this

/**
 * The lambda receives the non-null value, e.g. applyIfNotNull(width) { width(it) }; a null value
 * returns the receiver unchanged.
 */
inline fun <T> Modifier.applyIfNotNull(value: T?, modifier: Modifier.(T) -> Modifier): Modifier =
    if (value != null) this.then(Modifier.modifier(value)) else this

@Composable
fun ProvideButtonStyles(
    positive: ButtonStyle,
    negative: ButtonStyle,
    content: @Composable () -> Unit
) {
    // Packs the two styles into one ButtonStyles and uses the single-value overload.
    ProvideButtonStyles(
        value = ButtonStyles(positive, negative),
        content = content
    )
}

@Composable
fun ProvideButtonStyles(
    value: ButtonStyles,
    content: @Composable () -> Unit
) {
    // Because the local is static, giving it a new value recomposes all of content, not just the
    // buttons that read it.
    CompositionLocalProvider(
        ButtonStyleLocal provides value,
        content = content
    )
}
