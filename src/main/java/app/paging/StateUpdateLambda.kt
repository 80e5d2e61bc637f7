/*
 * Acts as a one-argument function whose behaviour depends on which constructor built it. The
 * LoadType form merges brushes from a CategoryItem into a StateHolder, and the scope form launches
 * a PageIndexUpdater with the given number, flag and MutableState.
 */
package app.paging

import androidx.compose.runtime.MutableState
import app.asn12.StateHolder
import novel.ui.PageIndexUpdater
import kotlinx.coroutines.launch

class StateUpdateLambda : Function1<Any?, Any?> {
    private val kind: Int
    private val flag: Boolean
    private val target: Any
    private val state: Any

    constructor(target: LoadType, state: StateHolder) {
        this.kind = 0
        this.flag = false
        this.target = target
        this.state = state
    }

    constructor(target: kotlinx.coroutines.CoroutineScope, flag: Boolean, state: MutableState<*>) {
        this.kind = 1
        this.target = target
        this.flag = flag
        this.state = state
    }

    override fun invoke(p1: Any?): Any? {
        // kind is set once by each constructor: 0 for the LoadType form and 1 for the scope form.
        when (kind) {
            0 -> {
                // A null item uses ButtonBrush.DEFAULT for both brushes.
                val k = p1 as CategoryItem?
                var primary = k?.primary ?: ButtonBrush.DEFAULT
                var secondary = k?.secondary ?: ButtonBrush.DEFAULT
                if (flag) {
                    secondary = secondary.withLoadType(target as LoadType)
                } else {
                    primary = primary.withLoadType(target as LoadType)
                }
                return StateHolder.merge(state as StateHolder, k, primary, secondary)
            }
            else -> {
                // Any Number argument is truncated to an Int, so 2.7 gives 2.
                val intValue = (p1 as Number).toInt()
                val q1 = PageIndexUpdater(intValue, flag, state as MutableState<*>, null)
                (target as kotlinx.coroutines.CoroutineScope).launch(block = q1 as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                // Returns Unit at once without waiting for the launched coroutine.
                return Unit
            }
        }
    }
}
