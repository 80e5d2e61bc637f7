/*
 * Turns a video click into a ChannelEvent. On invoke, it asks the view model to build a video
 * route from the builder's media item and the media items of the whole list. It then passes the
 * resulting event to onSubmit.
 */
package app.cms.ui

import app.channel.ChannelViewModel
import app.ui.component.ComicList
import app.model.VideoItem
import app.model.MediaItem
import domain.ChannelEvent
import kotlinx.collections.immutable.toPersistentList

internal class RequestSubmitHandler(
    private val kind: Int,
    private val viewModel: ChannelViewModel,
    private val videos: ComicList,
    private val builder: VideoItem,
    private val onSubmit: (ChannelEvent) -> Unit,
) : (VideoItem) -> Unit {
    override fun invoke(item: VideoItem) {
        when (kind) {
            0 -> {
                // Each list entry is cast to VideoItem through the private video extension, so an
                // entry of any other type throws ClassCastException here.
                onSubmit(
                    ChannelEvent(
                        viewModel.buildVideoRoute(
                            item = builder.video,
                            list = videos.map { video -> video.video }.toPersistentList(),
                        ),
                    ),
                )
            }
            else -> {
                onSubmit(
                    ChannelEvent(
                        viewModel.buildVideoRoute(
                            item = builder.video,
                            list = videos.map { video -> video.video }.toPersistentList(),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Takes the same values in a different order, with kind last, and forwards them unchanged to
     * the primary constructor.
     */
    constructor(viewModel: ChannelViewModel, builder: VideoItem, videos: ComicList, onSubmit: (ChannelEvent) -> Unit, kind: Int) :
        this(kind, viewModel, videos, builder, onSubmit)
}

/** An item of the list: a [VideoItem]'s media item. */
private val Any?.video: MediaItem get() = (this as VideoItem).video
