package app.cms.ui

import androidx.compose.runtime.MutableState
import app.comic.CollectionItem
import app.model.MediaItem as ShortVideo
import app.model.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Modes 0 to 2 launch an update for the item of each emitted page in [emitter];
 * the last mode passes values downstream until [pageCount] values were seen.
 */
@Suppress("UNCHECKED_CAST")
internal class PageStateCollector(
    private val pageCount: Int,
    private val pages: Any,
    private val emitter: Any,
    private val pageState: Any?,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val pageCount = this.pageCount
                // The emitted pager page is reduced modulo pageCount to pick a list index, e.g. page 7
                // with pageCount 3 gives index 1.
                val pageIndex = Math.floorMod((value as Number).toInt(), pageCount)
                val nPages = pages as List<CollectionItem?>
                // An index outside the list falls back to the first item; first() throws
                // NoSuchElementException when the list is empty.
                val pageNumber = nPages.getOrNull(pageIndex) ?: nPages.first()
                (emitter as CoroutineScope).launch(block = AvailableCDNsUpdate(pageNumber, pageState as MutableState<Any?>, null))
            }
            // Same lookup as mode 0, over ShortVideo items.
            1 -> {
                val pageCount = this.pageCount
                val pageIndex = Math.floorMod((value as Number).toInt(), pageCount)
                val nPages = pages as List<ShortVideo?>
                val pageNumber = nPages.getOrNull(pageIndex) ?: nPages.first()
                (emitter as CoroutineScope).launch(block = PagingLoadEffect(pageNumber, pageState as MutableState<Any?>, null))
            }
            // Same lookup as mode 0, over VideoItem items.
            2 -> {
                val pageCount = this.pageCount
                val pageIndex = Math.floorMod((value as Number).toInt(), pageCount)
                val nPages = pages as List<VideoItem?>
                val pageNumber = nPages.getOrNull(pageIndex) ?: nPages.first()
                (emitter as CoroutineScope).launch(block = FlowCollectSuspendLambda(pageNumber, pageState as MutableState<Any?>, null))
            }
            // kind 3: kotlinx.coroutines internals (the take operator's collector), merged in by the minifier; the library jar holds them
        }
    }

}
