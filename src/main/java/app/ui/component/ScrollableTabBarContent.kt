/*
 * Emits one tab per entry of tabs as a composable body that receives a Composer and an Int of
 * change flags, and skips its group when the flags and the composer allow it. A tab is selected
 * when its index equals pagerState.currentPage. Its clicks go to a PagerItemClickAction built from
 * scope, onTabSelected, the index and pagerState. Its content comes from a NovelResultsViewModel
 * wrapped by rememberComposableLambda.
 */
package app.ui.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.nova.TabKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.TextStyle
import app.theme3.TabThemeData

class ScrollableTabBarContent(
    tabs: kotlinx.collections.immutable.ImmutableList<*>,
    val pagerState: PagerState,
    val scope: kotlinx.coroutines.CoroutineScope,
    val onTabSelected: kotlin.jvm.functions.Function1<Any?, Any?>,
    val selectedStyle: TextStyle,
    val tabConfig: TabThemeData,
    val unselectedStyle: TextStyle
) : kotlin.jvm.internal.Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * The ImmutableList is kept as a plain List, which is all the loop needs to iterate it.
     */
    val tabs: List<*> = tabs

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p1 = p1 as Composer
        val p2 = p2 as Int
        if ((p2 and 0xB) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1178612819,
                    p2,
                    -1,
                    "com.example.nova.core.ui.component.ScrollableTabBar.<anonymous> (ScrollableTabbar.kt:63)"
                )
            }

            var index = 0
            for (item in tabs) {
                // The index is read before it is incremented, so three labels give the tabs 0, 1
                // and 2. Each entry must be a String or the cast below throws.
                val currentIndex = index++
                val label = item as String

                val isSelected = pagerState.currentPage == currentIndex

                // Each tab gets its own action capturing its index, and the action is rebuilt on
                // every recomposition.
                val tabClick = PagerItemClickAction(
                    scope,
                    onTabSelected,
                    currentIndex,
                    pagerState
                )

                val content = NovelResultsViewModel(
                    label,
                    isSelected,
                    selectedStyle,
                    tabConfig,
                    unselectedStyle
                )

                TabKt.Tab(
                    isSelected,
                    tabClick,
                    null,
                    false,
                    rememberComposableLambda(-2136317471, true, content, p1, 54),
                    null,
                    null,
                    0L,
                    0L,
                    p1,
                    24576,
                    492
                )
            }

            // This call pairs with the guarded traceEventStart above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return Unit
    }
}
