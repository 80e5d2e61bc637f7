package app.flow

import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Lambda

/** Reports the current page of [pagerState]; every [kind] does the same. */
class PagerPageLambda(
    @JvmField val pagerState: PagerState,
    @JvmField val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Kind is ignored; reading currentPage is a state read, so observers see page changes.
     */
    override fun invoke(): Any = pagerState.currentPage
}
