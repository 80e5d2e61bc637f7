package app.chapter

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composable
import app.banner.BannerData
import app.flow.ProducerItemLambda

/** The span of a paged grid's banner row: the whole line. */
class BannerItemSpan private constructor() : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope) = GridItemSpan(scope.maxLineSpan)

    companion object {
        @JvmField
        val INSTANCE = BannerItemSpan()
    }
}

/** A banner row of a paged grid: the banner's card, as the producer grid draws it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyGridItemScope.BannerItemContent(banner: BannerData) =
    (ProducerItemLambda(banner) as @Composable LazyGridItemScope.() -> Unit)()
