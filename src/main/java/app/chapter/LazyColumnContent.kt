/*
 * Fills a lazy list with one row per element of component1, rendering each row through
 * ItemContentLambda. Chapter mode is used when component6 is 0 and selector mode otherwise.
 */
package app.chapter

import androidx.compose.runtime.internal.composableLambdaInstance
import app.cms.ui.Key
import app.flow.ItemKeyFunction
import kotlinx.coroutines.CoroutineScope

class LazyColumnContent(
    private val component1: List<Any>,
    private val component2: String?,
    private val component3: CoroutineScope,
    private val component4: (Any) -> Unit,
    private val component5: androidx.compose.material.ModalBottomSheetState,
    private val component6: Int
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    /**
     * Rows have no key, so Compose identifies them by position. After a reorder, a row takes over
     * the state of whatever row previously held its index.
     */
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        when (component6) {
            0 -> {
                // Both branches share the composable-lambda key and pass the list, selected id,
                // scope, click callback and sheet state through unchanged. They differ only in the
                // content-type helper and the mode.
                lazyListScope.items(
                    count = component1.size,
                    key = null,
                    contentType = ItemKeyFunction(component1, 10),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        ItemContentLambda(
                            component1,
                            component2,
                            component3,
                            component4,
                            component5,
                            0
                        )
                    )
                )
            }
            else -> {
                lazyListScope.items(
                    count = component1.size,
                    key = null,
                    contentType = Key(component1, 15),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        ItemContentLambda(
                            component1,
                            component2,
                            component3,
                            component4,
                            component5,
                            1
                        )
                    )
                )
            }
        }
    }
}
