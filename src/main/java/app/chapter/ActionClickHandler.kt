/*
 * Runs one of several click actions, chosen by an integer mode, as a no-argument callback that UI
 * code can pass wherever a plain lambda is expected. Four untyped slots carry the captured values,
 * and each branch of invoke casts them to the types it needs. A handler therefore works only when
 * its slots were filled for the same mode. Some branches act at once by logging analytics,
 * navigating or calling a passed callback. Others hand the work to a job launched on a passed
 * scope or on a view model's viewModelScope, and two branches snapshot a paged list into a stored
 * playlist before opening the player.
 */
package app.chapter

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import app.analytics.Analytics
import app.channel.ChannelViewModel
import app.channel.ReloadChannelJob
import app.actions.ChapterInfo2
import app.drawable.SectionResult as CmsSection
import app.cms.ui.BottomNavNavigate
import app.cms.ui.NavItem
import app.develop.ui.AdvertisementBenchmarkViewModel
import app.develop.ui.CdnCheckCoroutine
import app.develop.ui.DevelopViewModel
import app.develop.ui.SubmitInputTask
import app.drawable.ChannelId
import app.model.MediaItem
import app.model.ContentTarget
import app.model.VideoState as FavoriteState
import app.model.PlainText
import app.model.Topic2
import app.model.Token as VideoId
import app.model.VideoItem
import app.playback.PlaybackCallback
import app.shortvideo.navigation.PlayerRoute as Destination
import domain.VideoQuery
import app.res.R
import app.selector.ListItemSelectJob
import app.toast.CustomToast
import app.comic.model.BottomSheetRequest as ComicCard
import account.ui.AccountViewModel as UserVideosViewModel
import app.util.VideoLists
import app.video.FetchPlaybackUrlAction
import app.video.PlayerViewModel as VideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.video.PlayerEvent as ActionType
import shortvideo.ui.ShortVideosViewModel as ShortVideoFeedViewModel
import shortvideo.ui.VideoViewModel as ShortVideoPlayerViewModel
import kotlin.collections.ArrayList

/**
 * The slots are stored in a fixed order that differs from the parameter order of the public
 * constructors, and each public constructor maps its arguments onto them by name. A value placed
 * in the wrong slot fails with ClassCastException only when invoke runs, not when the handler is
 * built.
 */
class ActionClickHandler private constructor(
    private val component1: Any?,
    private val actionId: Int,
    private val component3: Any?,
    private val component5: Any?,
    private val component4: Any?
) : () -> Unit {

    /**
     * Builds the mode-2 handler: the view model goes to component1, onResult to component3, the
     * context to component5 and the video code to component4.
     */
    constructor(viewModel: VideoViewModel, videoCode: String, onResult: (MediaItem) -> Unit, context: Context) :
        this(viewModel, 2, onResult, context, videoCode)

    /**
     * General form where every slot is Any?. Kotlin picks it for any argument list whose fourth
     * value is not statically a function, as the chapter and selector rows in ItemContentLambda
     * do.
     */
    constructor(component1: Any?, component3: Any?, component4: Any?, component5: Any?, actionId: Int) :
        this(component1, actionId, component3, component5, component4)

    /**
     * Same slot mapping as the general form, but overload resolution prefers it when the fourth
     * argument is statically a function, which then lands in component3.
     */
    constructor(component1: Any?, component4: Any?, component5: Any?, component3: Function1<*, *>, actionId: Int) :
        this(component1, actionId, component3, component5, component4)

    /**
     * All casts happen here at click time, so a mismatched slot surfaces only when the user taps.
     */
    override fun invoke() {
        when (actionId) {
            // Mode 0: the click callback, the chosen chapter and the sheet state go into a
            // ChapterSelectJob, which is launched on the captured scope so invoke returns without
            // waiting for its suspending work.
            0 -> {
                val item = component4 as ChapterInfo2
                val sheetState = component5 as ModalBottomSheetState
                val onItemClick = component3 as (ChapterInfo2) -> Unit
                val job = ChapterSelectJob(onItemClick, item, sheetState)
                (component1 as CoroutineScope).launch(block = job)
            }
            // Mode 1: a null item does nothing. Otherwise the event name taken from component5 is
            // logged with the item's id before the click callback runs.
            1 -> {
                val mediaItem = component1 as MediaItem?
                if (mediaItem != null) {
                    (component4 as Analytics).logEvent(
                        component5 as String,
                        "點擊區域中影片",
                        "video_id",
                        mediaItem.id
                    )
                    val onVideoClick = component3 as (MediaItem) -> Unit
                    onVideoClick(mediaItem)
                }
            }
            // Mode 2: the playback lookup for videoCode runs on viewModelScope, so it is cancelled
            // when the view model is cleared. Its result reaches onResult through a
            // PlaybackCallback built with the context.
            2 -> {
                val context = component5 as Context
                val onResult = component3 as (MediaItem) -> Unit
                val callback = PlaybackCallback(0, onResult, context)
                val viewModel = component1 as VideoViewModel
                val videoCode = component4 as String
                viewModel.viewModelScope.launch(block = FetchPlaybackUrlAction(viewModel, videoCode, callback))
            }
            // Mode 3: logs the nav id, navigates to the item's route with options from
            // BottomNavNavigate, and only then passes the same route string to the callback.
            3 -> {
                val navItem = component4 as NavItem
                (component1 as Analytics).logEvent(
                    "cms_click",
                    "點擊nav",
                    "nav_id",
                    navItem.id
                )
                val navController = component5 as NavHostController
                val builder = BottomNavNavigate(navController)
                val route = navItem.route
                navController.navigate(route, builder)
                val onNavigate = component3 as (String) -> Unit
                onNavigate(route)
            }
            // Mode 4: logs the section id as the refresh target, then reloads that section of the
            // given channel on the channel view model's scope.
            4 -> {
                val section = component3 as CmsSection
                (component1 as Analytics).logEvent(
                    "cms_click",
                    "點擊換一批",
                    "refresh_section",
                    section.id
                )
                val viewModel = component4 as ChannelViewModel
                val channelId = component5 as ChannelId
                viewModel.viewModelScope.launch(block = ReloadChannelJob(viewModel, channelId, section.id))
            }
            // Mode 5: copies every slot of the paged list into a plain list and finds where the
            // clicked video sits in it. It then stores the list and index in the view model's
            // playlistStore and opens the player route with the returned playlist id.
            5 -> {
                val pagingItems = component1 as LazyPagingItems<VideoItem>
                val count = pagingItems.itemCount
                val list = ArrayList<VideoItem>(count)
                for (i in 0 until count) {
                    // Uses get rather than peek, and the non-null assertion requires every slot up
                    // to itemCount to be loaded at click time.
                    list.add(pagingItems[i]!!)
                }
                // component5 is the clicked row; its video, not the row itself, is what
                // indexOfVideo matches against the list.
                val video = (component5 as VideoItem).video
                val viewModel = component4 as UserVideosViewModel
                // The index is computed against the same contents that are stored, so the player
                // starts at the clicked video's position in that playlist.
                val index = VideoLists.indexOfVideo(list, video)
                val playlistId = viewModel.playlistStore.store(list.toList(), index)
                val onOpen = component3 as (Destination) -> Unit
                onOpen(Destination(playlistId))
            }
            // Mode 6: toggles the favourite flag of one short video. component1 holds the captured
            // per-video state and component5 the video id.
            6 -> {
                // The toast is decided from the captured state and is shown before the toggle
                // below runs.
                if (!(component1 as FavoriteState).isFavorite) {
                    val icon = R.drawable.ic_100tb
                    val context = component3 as Context
                    CustomToast.make(
                        context,
                        "收藏成功",
                        ContextCompat.getDrawable(context, icon),
                        ContextCompat.getColor(context, R.color.toast_dark_bg),
                        ContextCompat.getColor(context, R.color.toast_dark_fg)
                    ).show()
                }
                val viewModel = component4 as ShortVideoPlayerViewModel
                val videoId = component5 as String
                try {
                    // The toggle direction comes from the view model's current state map, keyed by
                    // the id wrapped as VideoId. An id missing from the map leaves the favourite
                    // unchanged and logs nothing.
                    val favoriteState = viewModel.videoStates.value[VideoId(videoId)]
                    if (favoriteState != null) {
                        val analytics = viewModel.crashReporter
                        // Example: a video that is currently favourited gets RemoveFavorite and
                        // the remove_bookmark event; otherwise it gets AddFavorite and bookmark.
                        if (favoriteState.isFavorite) {
                            viewModel.updateFavorite(videoId, ActionType.RemoveFavorite)
                            analytics.logEvent(
                                "short_video_playback_click",
                                "點擊取消收藏",
                                "content",
                                "remove_bookmark"
                            )
                        } else {
                            viewModel.updateFavorite(videoId, ActionType.AddFavorite)
                            analytics.logEvent(
                                "short_video_playback_click",
                                "點擊收藏",
                                "content",
                                "bookmark"
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Failures in the lookup, toggle or logging are caught here, printed and
                    // reported through the view model's logger, so they do not propagate out of
                    // invoke.
                    e.printStackTrace()
                    viewModel.logger.error("切換收藏失敗")
                }
            }
            // Mode 7: logs the topic id, then runs the search callback with the keyword and a
            // query filtered to that single tag.
            7 -> {
                val topic = component3 as Topic2
                (component1 as Analytics).logEvent(
                    "short_video_playback_click",
                    "選擇 hashtag",
                    "hashtag_id",
                    topic.id
                )
                // The tag list is the only filter set here; the keyword is passed to the callback
                // as a separate argument.
                val query = VideoQuery(tags = listOf(topic.id))
                val search = component4 as (String, VideoQuery, Boolean) -> Unit
                val keyword = component5 as String
                search(
                    keyword,
                    query,
                    false
                )
            }
            // Mode 8: the same playlist flow as mode 5 for the short-video feed, except that a
            // null clicked item does nothing. The copied list serves both the index lookup and the
            // stored playlist.
            8 -> {
                val mediaItem = component1 as VideoItem?
                if (mediaItem != null) {
                    val pagingItems = component5 as LazyPagingItems<VideoItem>
                    val count = pagingItems.itemCount
                    val list = ArrayList<VideoItem>(count)
                    for (i in 0 until count) {
                        list.add(pagingItems[i]!!)
                    }
                    val videos = list.toList()
                    val viewModel = component4 as ShortVideoFeedViewModel
                    val video = mediaItem.video
                    val index = VideoLists.indexOfVideo(videos, video)
                    val playlistId = viewModel.playlistStore.store(videos, index)
                    val onOpen = component3 as (Destination) -> Unit
                    onOpen(Destination(playlistId))
                }
            }
            // Mode 9: the selector counterpart of mode 0, launching a ListItemSelectJob with the
            // selected card, the callback and the sheet state.
            9 -> {
                val item = component4 as ComicCard
                val sheetState = component5 as ModalBottomSheetState
                val onItemClick = component3 as (ComicCard) -> Unit
                val job = ListItemSelectJob(onItemClick, item, sheetState)
                (component1 as CoroutineScope).launch(block = job)
            }
            // Mode 10: sets the Boolean state to false before launching CdnCheckCoroutine, so the
            // flag has already changed when the coroutine starts.
            10 -> {
                (component1 as MutableState<Boolean>).value = false
                val viewModel = component3 as DevelopViewModel
                val type = component4 as ContentTarget
                val authority = component5 as String
                viewModel.viewModelScope.launch(block = CdnCheckCoroutine(type, authority, viewModel))
            }
            else -> {
                // Every other mode, including negative values and anything above 10, submits
                // through SubmitInputTask on the captured scope, with the context and the text
                // state.
                val context = component4 as Context
                val state = component5 as MutableState<String>
                val viewModel = component3 as AdvertisementBenchmarkViewModel
                val job = SubmitInputTask(viewModel, context, state)
                (component1 as CoroutineScope).launch(block = job)
            }
        }
    }
}

/** A video lookup by code runs as its own suspend invoke. */
private fun CoroutineScope.launch(block: FetchPlaybackUrlAction) = launch { block() }

/** The device-token submit runs as its own suspend run. */
private fun CoroutineScope.launch(block: SubmitInputTask) = launch { block.run() }

/** The short-video player's per-video state, read as the favourite toggle names it. */
private val FavoriteState.isFavorite get() = isFavorited

/**
 * Maps the favourite toggle onto toggleLikeOrFavorite, passing the id string and the player event
 * unchanged.
 */
private fun ShortVideoPlayerViewModel.updateFavorite(videoId: String, action: ActionType) = toggleLikeOrFavorite(videoId, action)

/**
 * Gives the catch block in mode 6 a property-style handle on the view model's logger.
 */
private val ShortVideoPlayerViewModel.logger get() = logger()
