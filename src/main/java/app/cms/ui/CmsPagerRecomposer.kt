/*
 * Captures the arguments for a horizontal CMS pager and, when invoked during composition, forwards
 * them unchanged to GridHeaderFactory.CMSHorizontalPager.
 */
package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class CmsPagerRecomposer(
    private val modifier: Modifier,
    private val contentModifier: Modifier,
    private val padding: PaddingValues,
    private val items: List<Any?>,
    private val spacing: Dp,
    private val onItemClick: (Any?) -> Any?,
    private val onPageChanged: (Any?) -> Any?,
    private val pageContent: ComposableLambda
) {
    @Composable
    operator fun invoke() {
        // The argument order must match the factory's parameter list. The two Modifier values and
        // the two callbacks share types, so swapping them would still compile.
        GridHeaderFactory.CMSHorizontalPager(
            modifier,
            contentModifier,
            padding,
            items,
            spacing,
            onItemClick,
            onPageChanged,
            pageContent
        )
    }
}
