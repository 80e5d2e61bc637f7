/*
 * Redraws a comic list with a captured modifier, spacing and item action when invoked as a
 * composable callback, and the captured index picks the layout.
 */
package app.cms.ui

import androidx.compose.runtime.Composer
import app.video.ui.compose
import androidx.compose.ui.Modifier
import app.ui.component.ComicList

/**
 * Recompose callback that draws either [IconUiCentered] or [IconUiKeepLeft] again
 * with the captured arguments.
 */
class ContentRecomposeSwitchLambda(
    private val modifier: Modifier,
    private val content: ComicList,
    private val spacing: Int,
    private val itemAction: ItemActionLambda,
    private val index: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) = p1.compose {
        // Index 0 picks the centered layout, and every other index, negative ones included, uses
        // the left-aligned one.
        when (index) {
            0 -> {
                IconUiCentered(
                    modifier,
                    content,
                    spacing, itemAction
                )
            }
            else -> {
                IconUiKeepLeft(
                    modifier,
                    content,
                    spacing, itemAction
                )
            }
        }
    }
}
