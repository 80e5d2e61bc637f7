/*
 * One callable whose mode decides how the untyped fields and the argument are read through casts.
 * Mode 0 handles a timeline tap: it shows the auto-hide controller, stores the seek fraction,
 * notifies callback and logs the target time. Mode 1, set by the secondary constructor, launches a
 * ResultLoader coroutine for the chosen episode. Any other mode receives a LazyGridScope and adds
 * sections gated by ReaderSettings flags. Each field must hold the type its mode casts to, or
 * invoke throws ClassCastException.
 */
package app.video.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.analytics.Analytics
import app.ui.component.ComicList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import playback.ButtonShapeStyle
import playback.SeekFractionFormat
import playback.VideoPlayState
import app.comic.navigation.NavRouteData
import app.comic2.ReadPositionViewModel as ChapterSource
import app.comic2.ResultLoader
import app.compose.ReaderSettings
import sections.ComicListHeader
import sections.ListSection
import sections.PagingLogger
import sections.SectionItemCard
import sections.SectionItemSpan

// 依 mode 分別處理時間軸點擊、章節選擇與網格內容
class VideoScreenActions(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val callback: (Any?) -> Any?,
    val fourth: Any?,
    val fifth: Any?,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * Slots are filled out of parameter order: source goes to fourth and extra to fifth, while
     * label stays in third.
     */
    constructor(
        chapters: List<*>,
        scope: CoroutineScope,
        label: String,
        source: ChapterSource,
        callback: (Any?) -> Any?,
        extra: String,
    ) : this(chapters, scope, label, callback, source, extra, 1)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> run {
                // The argument must be a ButtonShapeStyle holding the tapped fraction.
                val f = p1 as ButtonShapeStyle
                (first as AutoHideController).show(autoHideDeadline())
                // The tapped fraction is stored before callback runs, so the state already
                // reflects the seek when callback sees it.
                val dragState = second as MutableState<ButtonShapeStyle>
                dragState.value = f
                (third as MutableState<Boolean>).value = false
                callback.invoke(f)
                val t = fifth as VideoPlayState
                val c = t.media.duration
                val frac = dragState.value
                // A NaN fraction throws IllegalStateException here, after the state and callback
                // have already been updated, so only the analytics step is skipped.
                check(!frac.fraction.isNaN())
                // Example: a 600 s duration and fraction 0.25 give a 150 s target.
                val target = c * frac.fraction.toDouble()
                // The formatted target becomes the last argument of the "video_play_click" event.
                val s = SeekFractionFormat.format(target)
                (fourth as Analytics).logEvent("video_play_click", "點擊時間軸", "seek", s)
            }
            1 -> {
                val episode = p1 as String?
                run {
                    // An empty chapter list launches nothing.
                    if ((first as List<*>).isNotEmpty()) {
                        val scope = second as CoroutineScope
                        val chapterSource = fourth as ChapterSource
                        // Adapts callback to a typed Unit lambda, dropping its return value.
                        val updateChapter: (NavRouteData) -> Unit = { callback(it) }
                        // The loader runs in the given scope, so cancelling that scope cancels the
                        // load.
                        scope.launch(
                            block = ResultLoader(third as String, episode, chapterSource, updateChapter, fifth as String)
                        )
                    }
                }
            }
            else -> run {
                val scope = p1 as LazyGridScope
                // Lazy grid content appears in the order it is added, so these flag checks fix the
                // order of the sections.
                val isGridView = (first as ReaderSettings)
                    if (isGridView.keepScreenOn) {
                        run {
                            val comicList = (second) as ComicList
                            if (comicList.isNotEmpty()) {
                                // maxLineSpan makes the header take the full row width.
                                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                                    PagingLogger(comicList)
                                }
                            }
                        }
                    }
                if (isGridView.showTitle) {
                    run {
                        val updateChapterSpeed = "官方推薦"
                        val over500Items = (third) as List<*>
                        val updateChapter = callback
                        // The "官方推薦" section lists the third field with the two given dp sizes,
                        // and taps go to callback.
                        ListSection(
                            scope,
                            updateChapterSpeed,
                            over500Items,
                            169.dp,
                            74.dp,
                            updateChapter::invoke
                        )
                    }
                }
                if (isGridView.showProgress) {
                    run {
                        val updateChapterSpeed = "熱門遊戲"
                        val over500Items = (fourth) as List<*>
                        val updateChapter = callback
                        // The "熱門遊戲" section uses the fourth field's list with its own dp sizes.
                        ListSection(
                            scope,
                            updateChapterSpeed,
                            over500Items,
                            110.dp,
                            160.dp,
                            updateChapter::invoke
                        )
                    }
                }
                if (isGridView.showBookmarks) {
                    run {
                        val contentUtils: (Any?) -> Unit = callback::invoke
                        val comicList = (fifth) as List<*>
                        // An empty bookmark list adds neither a header nor items.
                        if (comicList.isNotEmpty()) {
                            run {
                                val pagerState = isGridView.autoScroll
                                // The full-width header is added only when autoScroll is set.
                                if (pagerState) {
                                    scope.item(span = { GridItemSpan(maxLineSpan) }) {
                                        ComicListHeader()
                                    }
                                }
                            }
                            // Each element uses SectionItemSpan for its span, and taps are routed
                            // to callback through contentUtils.
                            scope.items(comicList, span = SectionItemSpan()) { updateChapter ->
                                SectionItemCard(updateChapter, contentUtils)
                            }
                        }
                    }
                }
            }
        }
    }
}
