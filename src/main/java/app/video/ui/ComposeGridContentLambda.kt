/*
 * Packs the arguments of one of two composable calls into one object with shared untyped slots, so
 * the call can be made later with no arguments. Each public constructor fixes kind and fills the
 * slots in its own order, and invoke casts the slots back by kind and makes the matching call.
 */
package app.video.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.paging.compose.LazyPagingItems
import app.data.VideoDataSource
import app.model.IconUiType
import app.ui.component.RemoteImage

/**
 * Calls LazyVideoPaginationGridContent (kind 0) or RemoteImage (kind 1) with the captured params.
 */
class ComposeGridContentLambda private constructor(
    val kind: Int,
    val modifier: Modifier,
    val state: Any?,
    val pagingItems: Any?,
    val dataSource: Any?,
    val content: Function1<*, *>,
    val coverOrientation: Any?,
    val padding: Any?,
) {
    /**
     * Kind 0: each argument goes into the slot of the same name, for the grid content call.
     */
    constructor(
        modifier: Modifier,
        state: LazyGridState,
        pagingItems: LazyPagingItems<*>,
        dataSource: VideoDataSource,
        content: Function1<*, *>,
        coverOrientation: CoverOrientation,
        padding: PaddingValues,
    ) : this(0, modifier, state, pagingItems, dataSource, content, coverOrientation, padding)

    /**
     * Kind 1: url goes into state, iconType into pagingItems, contentScale into dataSource,
     * alignment into coverOrientation and placeholder into padding; the casts in invoke depend on
     * this mapping.
     */
    constructor(
        modifier: Modifier,
        url: String,
        iconType: IconUiType,
        contentScale: ContentScale,
        alignment: Alignment,
        placeholder: Painter,
        content: Function1<*, *>,
    ) : this(1, modifier, url, iconType, contentScale, content, alignment, placeholder)

    @Composable
    operator fun invoke() {
        // Any kind other than 0 takes the image branch, so a slot filled with the wrong type only
        // fails as a ClassCastException when invoke runs.
        when (kind) {
            0 -> LazyVideoPaginationGridContent(
                modifier, state as LazyGridState, pagingItems as LazyPagingItems<*>,
                dataSource as VideoDataSource, content, coverOrientation as CoverOrientation, padding as PaddingValues,
            )
            else -> RemoteImage(
                modifier, state as String, pagingItems as IconUiType,
                dataSource as ContentScale, coverOrientation as Alignment,
                padding as Painter, content,
            )
        }
    }
}
