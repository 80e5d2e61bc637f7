/*
 * Provides four shared two-argument lambdas for the CMS top banner, chosen by a private index. One
 * applies a brush background to a modifier, and the other three draw theme icons. The icon
 * variants read CmsThemeLocals, take the Composer as their first argument and return Unit. They
 * draw nothing when the theme leaves that icon null.
 */
package app.cms.ui

import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import app.theme.CmsThemeLocals
import app.util3.AppUtils

/**
 * Modifier and icon lambdas used by the CMS top banner.
 */
class TopBannerLambdas private constructor(private val index: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index above 2 falls through to the filter icon branch.
        when (index) {
            0 -> {
                // Callers must pass a Modifier and then a Brush, and get back the modifier with
                // the background appended.
                return (p1 as Modifier).background(p2 as Brush)
            }
            1 -> {
                val colors = CmsThemeLocals.localThemeData.current
                if (colors.searchIcon != null) {
                    Icon(
                        AppUtils.toPainter(
                            p1 as Composer,
                            colors.searchIcon
                        ), null
                    )
                }
                return Unit
            }
            2 -> {
                val colors2 = CmsThemeLocals.localThemeData.current
                if (colors2.historyIcon != null) {
                    Icon(
                        AppUtils.toPainter(
                            p1 as Composer,
                            colors2.historyIcon
                        ), null
                    )
                }
                return Unit
            }
            else -> {
                // Unlike the search and history icons, which go through AppUtils.toPainter, the
                // filter icon is a drawable resource id loaded with painterResource.
                val drawableId = CmsThemeLocals.localThemeData.current.filterIcon
                if (drawableId != null) {
                    Icon(
                        painterResource(drawableId), null
                    )
                }
                return Unit
            }
        }
    }

    companion object {
        /** Applies a brush as background */
        val BackgroundModifier = TopBannerLambdas(0)
        /** Search icon of the theme, if set */
        val IconFirst = TopBannerLambdas(1)
        /** History icon of the theme, if set */
        val IconSecond = TopBannerLambdas(2)
        /** Filter icon of the theme, if set */
        val IconThird = TopBannerLambdas(3)
    }
}
