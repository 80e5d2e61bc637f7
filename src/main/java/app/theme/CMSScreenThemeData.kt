/*
 * Holds the whole look of a CMS screen as one immutable value, covering background, top banner,
 * search field, tabs, buttons, section padding and ads padding. Most fields default to null or
 * Color.Unspecified, meaning not set. A theme built with no arguments therefore fixes only the
 * search field, the corner shapes and the paddings. A variant is made through named arguments or
 * copy.
 */
package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cms.theme.TopBannerType
import app.theme3.LightPalette
import app.ui.component.BackgroundSpec
import app.ui.component.ButtonStyle

/**
 * Two themes with equal fields compare equal, so providing an equal theme again through a
 * structural-equality composition local triggers no recomposition. For example,
 * CMSScreenThemeData(filterIcon = 1) still has contentPadding of 8 dp at start, end and bottom,
 * with none on top.
 */
data class CMSScreenThemeData(
    val background: BackgroundSpec? = null,
    val topBannerLogo: Int? = null,
    val topBannerLogoSize: Dp? = null,
    val filterButtonStyle: ButtonStyle? = null,
    val filterIcon: Int? = null,
    val searchIcon: Int? = null,
    val searchIconTint: Color = Color.Unspecified,
    val searchFieldBackground: Brush = SolidColor(Color(LightPalette.searchFieldColor.toULong()).copy(alpha = .5f)),
    val searchFieldShape: RoundedCornerShape = RoundedCornerShape(99.dp),
    val searchInputHintColor: Color? = null,
    val historyIcon: Int? = null,
    val topBannerButtonTint: Color = Color.Unspecified,
    val topBannerType: TopBannerType = TopBannerType.BUTTONS,
    val topBannerBackground: Brush? = null,
    val sectionTitlePadding: PaddingValues = PaddingValues(top = 0.dp, end = 8.dp, bottom = 16.dp),
    val contentPadding: PaddingValues = PaddingValues(start = 8.dp, end = 8.dp, bottom = 8.dp),
    val moreButtonStyle: ButtonStyle? = null,
    val refreshButtonStyle: ButtonStyle? = null,
    val tabIndicatorBackground: Brush? = null,
    val tabSelectedTextStyle: TextStyle? = null,
    val tabUnselectedTextStyle: TextStyle? = null,
    val extraBottomPadding: Dp = 8.dp,
    val iconUiTextStyle: TextStyle? = null,
    val belowSectionAdvPadding: PaddingValues = PaddingValues(bottom = 8.dp),
    val sectionBackgroundShape: Shape = RoundedCornerShape(0.dp)
) {
    /** The ranking block's header padding: that of a section title, whose place it takes. */
    val sectionPadding: PaddingValues get() = sectionTitlePadding

    /** The space under a channel's list: the extra bottom padding. */
    val bottomPadding: Dp get() = extraBottomPadding
}
