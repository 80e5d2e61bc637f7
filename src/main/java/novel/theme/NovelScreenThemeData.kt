/*
 * Holds every colour, text style, brush, shape, button style and drawable id the novel screen
 * reads, as one immutable value passed down through the screen's composition local. The
 * constructor defaults describe the dark reading mode. A lighter look is built by naming only the
 * fields that differ, and single fields are changed with copy.
 */
package novel.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import functions.BannerStyle
import app.theme3.NovelPalette as AccentColors
import app.theme3.NovelPalette as LightPalette
import app.ui.component.buttonTextStyle
import app.ui.component.ButtonStyle
import app.ui.component.BorderColors
import app.ui.component.BorderStyle
import novel.R.drawable as NovelIcons

/**
 * The nullable fields (the two banners, tagBackgroundBrush and buttonStyle) have no value unless a
 * theme sets one. The two chapter button styles share the same filled background and differ only
 * in title and border colour: the active one uses the same red as bgBrush, and the inactive one
 * uses subtle text with a border matching its background. The summary gradient starts at
 * Color(0x000000), whose alpha byte is zero, so it fades from transparent to opaque black.
 */
data class NovelScreenThemeData(
    // 全局控制
    val isDarkReadingMode: Boolean = true,
    //概览界面基调颜色
    val coverTitleStyle: TextStyle = TextStyle(
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.W700
    ),
    val background: Color =Color.Black,
    val textColor: Color=LightPalette.subtleText,
    val banner: BannerStyle? = null,
    val chapterBanner: BannerStyle? = null,
    val behindSummaryBrush: Brush =
        Brush.verticalGradient(
            colors = listOf(Color(0x000000), Color(0xFF000000))
        ),
    val summaryBgColor: Color=Color.Black,
    val summaryTextColor: Color=LightPalette.summaryText,
    val summaryExpandTextColor: Color=Color.White,
    val tagTextColor: Color=Color.White,
    val tagBackgroundBrush: Brush? = null,
    val tagShape: RoundedCornerShape = RoundedCornerShape(5.dp),


    val bgBrush: Brush = SolidColor(Color(0xFFFC413E)),
    val chapterActiveButtonStyle: ButtonStyle =ButtonStyle(
        titleStyle = buttonTextStyle.copy(
            color = Color(0xFFFC413E)
        ),
        background = BorderColors(SolidColor(LightPalette.neutralDark), RoundedCornerShape(5.dp)),
        border = BorderStyle(1.dp, SolidColor(Color(0xFFFC413E)), RoundedCornerShape(5.dp))
    ),
    val chapterInactiveButtonStyle: ButtonStyle =ButtonStyle(
        titleStyle = buttonTextStyle.copy(
            color = LightPalette.subtleText
        ),
        background = BorderColors(SolidColor(LightPalette.neutralDark), RoundedCornerShape(5.dp)),
        border = BorderStyle(1.dp, SolidColor(LightPalette.neutralDark), RoundedCornerShape(5.dp))
    ),
    val detailTopBg: Color =Color.Black,
    val detailTopFg: Color=LightPalette.subtleText,
    val favoriteOutlineIcon: Int=NovelIcons.ic_favorite_outline,
    val favoriteFilledIcon: Int=NovelIcons.ic_favorite_filled,
    val favoriteActiveTint: Color= AccentColors.highlight,
    val orderIcon: Int=NovelIcons.ic_order_positive,
    val reverseOrderIcon: Int=NovelIcons.ic_order_reverse,
    val orderTextColor: Color=Color.Black,
    val buttonStyle: ButtonStyle? = null,
    val noChaptersTextColor: Color = Color.White,
    val sectionTitleLeadingPadding: Dp = 0.dp
) {
    /** The detail's top bar colours under the names NovelDetailContent reads. */
    val topBarBackground get() = detailTopBg
    // Both are getters over constructor fields, so they follow any copy that changes detailTopBg
    // or detailTopFg. They cannot be set through copy themselves and take no part in equals.
    val topBarContent get() = detailTopFg
}
