/*
 * Holds factories that turn click callbacks into composable lambdas for grid cells and navigation
 * destinations. Producer and video-cover cells cast or map each item before drawing it. The two
 * destinations show the actor or producer list screen and pass the given click handler on to it.
 */
package app.video

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.mapper.toCoverItem
import app.model.Actor
import app.model.Producer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.model.Video
import app.model.VideoCoverItem
import app.video.ui.VideoCover
import app.calreria.ClickActionHandler

/**
 * The item arrives as Any?, so the cast throws ClassCastException for anything that is not a
 * Producer, null included; the grid must hold only producers.
 */
@Suppress("FunctionName")
internal fun ProducerListContent(onItemClick: (Producer) -> Unit): @Composable LazyGridItemScope.(Any?) -> Unit =
    { producer ->
        producer as Producer
        ProducerCell(producer, onClick = { onItemClick(producer) })
    }

// Item of the paged video grid
@Suppress("FunctionName")
internal fun VideoGridItemContent(onVideoClick: (VideoCoverItem) -> Unit): @Composable BoxScope.(Video) -> Unit =
    { video ->
        VideoCover(item = video.toCoverItem(), onClick = onVideoClick)
    }

// Item of the related videos grid
@Suppress("FunctionName")
internal fun RelativeVideoItemContent(onVideoClick: (VideoCoverItem) -> Unit): @Composable BoxScope.(Video) -> Unit =
    { video ->
        val item = video.toCoverItem()
        val onClick = remember(onVideoClick) { { cover: VideoCoverItem -> onVideoClick(cover) } }
        VideoCover(item = item, onClick = onClick)
    }

/**
 * Ignores the back stack entry; the screen depends only on the handler passed here.
 */
@Suppress("FunctionName")
internal fun ActorListDestination(onActorClick: ClickActionHandler): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        ActorListScreen(propagate = onActorClick)
    }

@Suppress("FunctionName")
internal fun ProducerListDestination(onProducerClick: ClickActionHandler): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        ProducerListScreen(propagate = onProducerClick)
    }

/** A cell of the related videos' grid of [columns] columns: the video's cover; a tap hands the cover to onItemClick. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ProducerListContent(onItemClick: (VideoCoverItem) -> Unit, columns: Int): @Composable BoxScope.(Int, Any?) -> Unit {
    // Built once per factory call, so every cell from the returned lambda shares this one wrapped
    // callback.
    val cell = RelativeVideoItemContent(onItemClick)
    // The index is ignored and the item is cast to Video, which fails on any other type. The cell
    // then runs in the caller's BoxScope.
    return { _, video -> cell(this, video as Video) }
}
