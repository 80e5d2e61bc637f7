/*
 * Holds the styling for the discover screen, covering its background, two panes, category and tab
 * text, section titles, actor and compact-tag looks, dividers and extra bottom padding. Every
 * property has a default, so callers set only what they need by named arguments or copy. The class
 * writes its own toString, hashCode and equals, and all three use the same nineteen properties, so
 * themes that compare equal also hash equal.
 */
package discover.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.LightPalette
import app.ui.component.BackgroundSpec

/**
 * DiscoverThemeData() on its own gives transparent panes, a shadowed left pane, square pane
 * corners, white selected category text, gray placeholders, 10.dp actor corners, 4.dp tag corners
 * and no extra bottom padding; compactTagBackground passes the palette value through toULong into
 * Color's packed-value constructor.
 */
data class DiscoverThemeData(
    /** 是否将系统栏图标设为深色 */
    open val darkStatusIcon: Boolean? = null,
    /** 发现广场全局背景 */
    open val background: BackgroundSpec? = null,
    open val leftPaneBackground: Color = Color.Transparent,
    /** 左侧分类栏是否绘制阴影；默认 true */
    open val leftPaneShadow: Boolean = true,
    open val rightPaneBackground: Color = Color.Transparent,
    /** 左、右两栏的圆角形状；默认无圆角 */
    open val paneShape: RoundedCornerShape = RoundedCornerShape(0.dp),
    open val categorySelectedBackground: Brush? = null,
    open val categoryTextSelectedColor: Color = Color.White,
    /** 分类未选中时的文字颜色 */
    open val categoryTextUnselectedColor: Color? = null,
    /** 占位颜色，默认 Gray */
    open val placeholderColor: Color = Color.Gray,
    open val tabSelectedForegroundStyle: TextStyle? = null,
    open val tabUnselectedForegroundStyle: TextStyle? = null,
    open val sectionTitleTextColor: Color? = null,
    open val actorShape: RoundedCornerShape = RoundedCornerShape(10.dp),
    open val compactTagShape: RoundedCornerShape = RoundedCornerShape(4.dp),
    open val compactTagBackground: Color = Color(LightPalette.tagBackground.toULong()),
    open val compactTagForeground: Color = Color.White,
    open val divider: Color = Color.White,
    open val extraBottomPadding: Dp = 0.dp
) {

    /**
     * Prints every property as name=value in declaration order, so a log line shows the whole
     * theme, including which nullable fields are still null.
     */
    override fun toString(): String {
        return "DiscoverThemeData(darkStatusIcon=${darkStatusIcon}, background=${background}, leftPaneBackground=${leftPaneBackground}, leftPaneShadow=${leftPaneShadow}, rightPaneBackground=${rightPaneBackground}, paneShape=${paneShape}, categorySelectedBackground=${categorySelectedBackground}, categoryTextSelectedColor=${categoryTextSelectedColor}, categoryTextUnselectedColor=${categoryTextUnselectedColor}, placeholderColor=${placeholderColor}, tabSelectedForegroundStyle=${tabSelectedForegroundStyle}, tabUnselectedForegroundStyle=${tabUnselectedForegroundStyle}, sectionTitleTextColor=${sectionTitleTextColor}, actorShape=${actorShape}, compactTagShape=${compactTagShape}, compactTagBackground=${compactTagBackground}, compactTagForeground=${compactTagForeground}, divider=${divider}, extraBottomPadding=${extraBottomPadding})"
    }

    /**
     * Folds the nineteen property hashes left to right as h * 31 + next, with null adding 0 and
     * leftPaneShadow adding 1231 for true or 1237 for false; for example, with darkStatusIcon and
     * background both null, the running value is still 0 when leftPaneBackground is added. A
     * property added to the class has to go here and in equals to keep equal themes hashing alike.
     */
    override fun hashCode(): Int {
        return (((((((((((((((((((darkStatusIcon?.hashCode() ?: 0) * 31 + (background?.hashCode() ?: 0)) * 31 + leftPaneBackground.hashCode()) * 31 + (if (leftPaneShadow) 1231 else 1237)) * 31 + rightPaneBackground.hashCode()) * 31 + paneShape.hashCode()) * 31 + (categorySelectedBackground?.hashCode() ?: 0)) * 31 + categoryTextSelectedColor.hashCode()) * 31 + (categoryTextUnselectedColor?.hashCode() ?: 0)) * 31 + placeholderColor.hashCode()) * 31 + (tabSelectedForegroundStyle?.hashCode() ?: 0)) * 31 + (tabUnselectedForegroundStyle?.hashCode() ?: 0)) * 31 + (sectionTitleTextColor?.hashCode() ?: 0)) * 31 + actorShape.hashCode()) * 31 + compactTagShape.hashCode()) * 31 + compactTagBackground.hashCode()) * 31 + compactTagForeground.hashCode()) * 31 + divider.hashCode()) * 31 + extraBottomPadding.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        // The same instance is equal without checking fields.
        if (this === other) return true
        // Null and any other type are never equal.
        if (other !is DiscoverThemeData) return false
        // Fields are compared with == in declaration order and the first mismatch returns false;
        // nullable fields match when both are null.
        if (darkStatusIcon != other.darkStatusIcon) return false
        if (background != other.background) return false
        if (leftPaneBackground != other.leftPaneBackground) return false
        if (leftPaneShadow != other.leftPaneShadow) return false
        if (rightPaneBackground != other.rightPaneBackground) return false
        if (paneShape != other.paneShape) return false
        if (categorySelectedBackground != other.categorySelectedBackground) return false
        if (categoryTextSelectedColor != other.categoryTextSelectedColor) return false
        if (categoryTextUnselectedColor != other.categoryTextUnselectedColor) return false
        if (placeholderColor != other.placeholderColor) return false
        if (tabSelectedForegroundStyle != other.tabSelectedForegroundStyle) return false
        if (tabUnselectedForegroundStyle != other.tabUnselectedForegroundStyle) return false
        if (sectionTitleTextColor != other.sectionTitleTextColor) return false
        if (actorShape != other.actorShape) return false
        if (compactTagShape != other.compactTagShape) return false
        if (compactTagBackground != other.compactTagBackground) return false
        if (compactTagForeground != other.compactTagForeground) return false
        if (divider != other.divider) return false
        if (extraBottomPadding != other.extraBottomPadding) return false
        // Reached only when all nineteen properties match.
        return true
    }
}
