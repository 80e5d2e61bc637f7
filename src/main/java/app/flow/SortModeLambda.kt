package app.flow

import app.paging.VideoPagingSource
import kotlin.jvm.internal.Lambda

/** Creates the paging source of [owner], sorted by hottest ([kind] 0) or newest. */
class SortModeLambda(
    @JvmField val owner: ProductListViewModel,
    @JvmField val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            // Kind 0 sorts by hottest and every other value by newest; each call builds a new
            // source with a new request.
            0 -> VideoPagingSource(owner.repository, ProductListViewModel.buildRequest(owner, ListOrder.Hottest))
            else -> VideoPagingSource(owner.repository, ProductListViewModel.buildRequest(owner, ListOrder.Newest))
        }
}
