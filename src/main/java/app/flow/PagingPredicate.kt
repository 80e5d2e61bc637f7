/*
 * Answers a boolean paging query chosen by kind: kinds 0, 2 and 4 test whether items.c() exceeds
 * zero, and every other kind tests whether d().a is a LoadState.Error.
 */
package app.flow

import kotlin.jvm.internal.Lambda

class PagingPredicate(
    val items: androidx.paging.compose.LazyPagingItems,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any = when (kind) {
        0 -> items.c() > 0
        1 -> items.d().a is androidx.paging.LoadState.Error
        2 -> items.c() > 0
        3 -> items.d().a is androidx.paging.LoadState.Error
        4 -> items.c() > 0
        else -> {
            val load = items.d()
            load.a is androidx.paging.LoadState.Error
        }
    }
}
