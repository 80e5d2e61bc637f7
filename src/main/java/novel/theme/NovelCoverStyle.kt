/*
 * Describes how a novel cover is drawn: title and subtitle text styles and alignment, corner
 * shape, how the image is scaled and aligned, and an optional banner style. Its defaults read from
 * NovelPalette through the import alias LightPalette, and it is the value carried by
 * LocalNovelCoverStyle, whose provider copies it with overrides.
 */
package novel.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.NovelPalette as LightPalette
import functions.BannerStyle

/**
 * Defaults give a 14.sp title, a 10.sp subtitle, start-aligned text, square corners, a cropped
 * image anchored at the top center, and no banner.
 */
data class NovelCoverStyle(
    /** 封面标题样式 */
    open val coverTitleStyle: TextStyle = TextStyle(LightPalette.titleText, 14.sp),
    open val coverSubTitleStyle: TextStyle = TextStyle(LightPalette.subtitleText, 10.sp),
    open val coverTitleAlign: TextAlign = TextAlign.Start,
    open val coverShape: RoundedCornerShape = RoundedCornerShape(0.dp),
    open val coverScale: ContentScale = ContentScale.Crop,
    open val coverAlignment: Alignment = Alignment.TopCenter,
    open val banner: BannerStyle? = null
) {

    override fun toString(): String {
        return "NovelCoverStyle(coverTitleStyle=${coverTitleStyle}, coverSubTitleStyle=${coverSubTitleStyle}, coverTitleAlign=${coverTitleAlign}, coverShape=${coverShape}, coverScale=${coverScale}, coverAlignment=${coverAlignment}, banner=${banner})"
    }

    /**
     * Folds the seven property hashes as h * 31 + next, with a null banner adding 0.
     */
    override fun hashCode(): Int {
        return ((((((coverTitleStyle.hashCode() * 31 + coverSubTitleStyle.hashCode()) * 31 + coverTitleAlign.hashCode()) * 31 + coverShape.hashCode()) * 31 + coverScale.hashCode()) * 31 + coverAlignment.hashCode()) * 31 + (banner?.hashCode() ?: 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NovelCoverStyle) return false
        // Compared in declaration order; the first difference returns false.
        if (coverTitleStyle != other.coverTitleStyle) return false
        if (coverSubTitleStyle != other.coverSubTitleStyle) return false
        if (coverTitleAlign != other.coverTitleAlign) return false
        if (coverShape != other.coverShape) return false
        if (coverScale != other.coverScale) return false
        if (coverAlignment != other.coverAlignment) return false
        if (banner != other.banner) return false
        return true
    }
}
