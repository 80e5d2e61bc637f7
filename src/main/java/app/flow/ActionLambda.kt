package app.flow

import app.filter.ui.FilterViewModel
import app.paging.VideoPagingSource
import domain.VideoQuery

/**
 * Actions with no argument that share one class; [kind] picks the body and says what [first] and
 * [second] hold. Kind 15 is the paging-source factory of the filter screen's results for a query
 * (first: FilterViewModel, second: VideoQuery).
 */
class ActionLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15 -> VideoPagingSource((first as FilterViewModel).preferences, second as VideoQuery)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
