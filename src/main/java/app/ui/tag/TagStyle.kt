/*
 * Bundles the visual settings for tags, such as colours, paddings, spacing, shapes, text styles,
 * button styles and resource ids, into one value passed through composition locals.
 */
package app.ui.tag

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.component.ButtonStyle

/**
 * Callers must pass tagPaddings, textStyle, tagShape, tagLimit and tagIcon, since they have no
 * defaults; textStyle, tagLimit and tagIcon accept null. All other fields fall back to their
 * defaults, such as a transparent background, 4.dp spacing both ways and white 14.sp action text.
 */
class TagStyle(
    val tagBackground: Brush = SolidColor(Color.Transparent),
    val tagPaddings: PaddingValues,
    val textStyle: TextStyle?,
    val horizontalSpacing: Dp = 4.dp,
    val verticalSpacing: Dp = 4.dp,
    val tagShape: Shape,
    val selectedStyle: ButtonStyle? = null,
    val unselectedCDNStyle: ButtonStyle = ButtonStyle(),
    val actionButtonTextStyle: TextStyle = TextStyle(Color.White, 14.sp),
    val tagLimit: Int?,
    val tagIcon: Int?,
    vipButtonStyle: ButtonStyle = ButtonStyle(),
    coinButtonStyle: ButtonStyle = ButtonStyle(),
    val ribbonResId: Int? = null,
    val badgeResId: Int? = null,
    val countResId: Int? = null,
    val labelResId: Int? = null,
    val actorVideosContentPadding: PaddingValues = PaddingValues(0.dp),
    val relativeVideosContentPadding: PaddingValues = PaddingValues(0.dp),
    /** The favourite button's Lottie animation (a raw resource); no icon without one. */
    val favoriteResId: Int? = null,
    /** The like button's Lottie animation (a raw resource); 0, no animation, until a theme sets one. */
    val likeResId: Int = 0,
)
