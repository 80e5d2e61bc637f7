/*
 * Packs many unrelated one-argument callbacks into a single class whose caseIndex picks the branch
 * that invoke runs, with three untyped captured values read differently by each branch. Branches
 * fill lazy lists and grids, react to confirm dialogs by updating MutableState and launching
 * view-model coroutines, turn paging snapshots into player routes, map Coil image states, and
 * build Android views from a Context. Most branches return Unit, but cases 6, 15, 17, 27 and 28
 * return what they build or compute. Several branches ignore p1, and a wrong argument or captured
 * type surfaces only as a ClassCastException when invoke runs.
 */
package app.chapter

import account.AccountActionLambda
import account.ui.CooperationViewModel as AccountSettingsViewModel
import account.ui.AccountViewModel3 as AccountViewModel
import account.ui.clearCache
import account.ui.RecoverAccountAction
import app.analytics.Analytics
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import app.comic2.ReadPositionViewModel as CarouselState
import app.channel.ChannelViewModel
import app.flow.ItemKeyFunction as ContentTypeFunction
import app.flow.ActionLambda2
import app.flow.ItemKeyFunction as ContentTypeLambda
import app.coroutines.AppDispatchers
import app.model.ContentTarget as CategoryType
import app.model.Announcement2 as ContentTarget
import app.model.ErrorEvent
import app.model.IconUiType as ErrorSource
import data.LineOption
import app.model.QRCode
import app.model.MediaItem as Video
import app.launch.LaunchViewModel as DetailViewModel
import app.launch.ViewModelSetUpdate as FetchTask
import app.develop.ui.AddLineToCategoryTask
import app.develop.ui.DevelopViewModel
import feed.FeedController
import filter.FilterSelection
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.MediaInput
import media.MediaOption
import state.LoadState
import playback.ButtonShapeStyle as SeekPosition
import app.model.VideoItem
import app.discover.navigation.NavGraphActions as NavigationCallback
import overlay.OverlayView
import pipeline.Pipeline
import app.video.ui.AutoHideController
import app.video.ui.DisposableEffectHandle
import app.video.ui.VideoScreenActions as PlayerActionLambda
import app.video.ui.autoHideDeadline
import domain.FetchTokenCoroutine as NavigateTo
import search.ui.SaveSearchKeyword
import search.ui.SearchViewModel
import sheet.SheetOption
import shortvideo.ui.GridItemsContent
import shortvideo.ui.GridItemBackgroundLambda
import shortvideo.ui.PlayerListener
import shortvideo.ui.ShortVideosViewModel
import shortvideo.ui.VideoViewModel as ShortsPlayerController
import shortvideo.ui.PlayerCallbacks as SpanLambda
import shortvideo.ui.UserVideosViewModel
import app.auth.openExternalLink
import app.auth.showStyledToast
import app.wallet.HideSheetCoroutine
import app.wallet.ListItemModel
import app.shortvideo.navigation.PlayerRoute
import kotlinx.collections.immutable.toImmutableList
import wallet.OpenItemAction
import app.wallet.BrowseViewModel as WalletViewModel
import web.EmbeddedView
import app.home.data.Game as CatalogItem

/**
 * One-argument lambda shared by many call sites; [caseIndex] selects the behaviour
 * and the three captured values are interpreted per case.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, kotlinx.coroutines.InternalCoroutinesApi::class)
public class VideoActionLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Values 0 to 20 and 22 to 28 have their own branches. Any other value, 21 included, runs the
     * final else branch, which expects a LineOption and reads the captured values as MutableState,
     * DevelopViewModel and CategoryType.
     */
    @JvmField
    public val caseIndex: Int

    /**
     * None of the three captured fields has a fixed type. Each branch casts them as it needs, so a
     * mismatch is only caught when invoke runs.
     */
    @JvmField
    public val capturedY: Any?

    @JvmField
    public val capturedX: Any?

    @JvmField
    public val capturedI: Any?

    public constructor(
        channelViewModel: ChannelViewModel,
        videos: List<*>,
        onNavigate: NavigationCallback
    ) : super(1) {
        // This constructor always builds case 3: the channel view model goes in capturedY, the
        // VideoItem list in capturedX and the navigation callback in capturedI.
        caseIndex = 3
        capturedY = channelViewModel
        capturedX = videos
        capturedI = onNavigate
    }

    public constructor(capturedX: Any?, capturedY: Any?, capturedI: Any?, caseIndex: Int) : super(1) {
        this.caseIndex = caseIndex
        this.capturedX = capturedX
        this.capturedY = capturedY
        this.capturedI = capturedI
    }

    /**
     * This constructor and the next differ from the general one only in parameter order and in
     * giving one value a function type. All of them fill the same three fields.
     */
    public constructor(capturedX: Any?, capturedI: (Any?) -> Any?, capturedY: Any?, caseIndex: Int) : super(1) {
        this.caseIndex = caseIndex
        this.capturedX = capturedX
        this.capturedI = capturedI
        this.capturedY = capturedY
    }

    public constructor(capturedI: (Any?) -> Any?, capturedX: Any?, capturedY: Any?, caseIndex: Int) : super(1) {
        this.caseIndex = caseIndex
        this.capturedI = capturedI
        this.capturedX = capturedX
        this.capturedY = capturedY
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 adds one item per list element with null keys, so items are keyed by
                // position. Content types come from ContentTypeLambda variant 11, and each row is
                // ItemContentLambda variant 0, built from the list, a FeedController and an
                // AccountActionLambda.
                val scope = p1 as LazyListScope
                val list = capturedX as List<*>
                scope.items(
                    list.size,
                    null,
                    ContentTypeLambda(list, 11),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ItemContentLambda(list, capturedY as FeedController, capturedI as AccountActionLambda, 0)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            1 -> {
                // Case 1 stores the seek position, raises the flag in capturedY and shows the
                // controller with Long.MAX_VALUE, whereas case 2 passes autoHideDeadline().
                val position = p1 as SeekPosition
                (capturedX as MutableState<Any?>).value = position
                (capturedY as MutableState<Any?>).value = true
                (capturedI as AutoHideController).show(Long.MAX_VALUE)
                Unit
            }
            2 -> {
                // Case 2 shows the controller and forwards the flag to the callback every time,
                // but logs the analytics event only when the flag is true.
                val fullScreen = p1 as Boolean
                (capturedX as AutoHideController).show(autoHideDeadline())
                (capturedI as (Any?) -> Any?).invoke(fullScreen)
                if (fullScreen) {
                    (capturedY as Analytics).logEvent(
                        "video_play_click",
                        "\u9ede\u64ca\u5168\u87a2\u5e55",
                        "content",
                        "full_screen"
                    )
                }
                Unit
            }
            3 -> {
                val item = p1 as VideoItem
                // The route is built from the clicked item's video together with the videos of the
                // whole captured list, not just the clicked one.
                val videos = (capturedX as List<VideoItem>).map { it.video }
                val route = (capturedY as ChannelViewModel).buildVideoRoute(item.video, videos.toList())
                (capturedI as (Any?) -> Any?).invoke(NavigateTo(route))
                Unit
            }
            4 -> {
                // Case 4 clears the dialog state before looking at the answer. Only a confirmation
                // launches SaveSearchKeyword, in viewModelScope, so it is cancelled if the view
                // model is cleared.
                val confirmed = p1 as Boolean
                (capturedX as MutableState<Any?>).value = null
                if (confirmed) {
                    val viewModel = capturedY as SearchViewModel
                    val keyword = capturedI as String
                    viewModel.viewModelScope.launch(block = SaveSearchKeyword(viewModel, keyword))
                }
                Unit
            }
            5 -> {
                val item = p1 as VideoItem
                // Case 5 copies every item currently loaded in the pager, using peek so that
                // reading them does not trigger page loads. A null slot fails checkNotNull with
                // IllegalStateException.
                val pagingItems = capturedX as LazyPagingItems<*>
                val count = pagingItems.itemCount
                val videos = ArrayList<Video>(count)
                for (index in 0 until count) {
                    videos.add(checkNotNull(pagingItems.peek(index)) as Video)
                }
                // The clicked item is found by matching id. With three loaded videos and a match
                // on the second, selectedIndex is 1; with no match it is -1 and that value is
                // still enqueued.
                val selectedIndex = videos.indexOfFirst { it.id == item.id }
                val viewModel = capturedY as SearchViewModel
                // enqueue returns the playlist id that the PlayerRoute carries, and the route is
                // then wrapped in NavigateTo for the callback.
                val route = PlayerRoute(playlistId = viewModel.hotKeywords.enqueue(videos.toImmutableList(), selectedIndex))
                (capturedI as (Any?) -> Any?).invoke(NavigateTo(route))
                Unit
            }
            6 -> {
                // Case 6 returns the EmbeddedView it builds from the given Context, two captured
                // strings and a callback.
                val context = p1 as Context
                EmbeddedView(context, capturedX as String, capturedY as String, capturedI as () -> Any?)
            }
            7 -> {
                // Case 7 accepts only an Error state. capturedY is turned into text with toString,
                // and a null capturedY throws NullPointerException because of the !!.
                val state = p1 as coil.compose.AsyncImagePainter.State.Error
                val throwable = state.result.throwable
                val event = ErrorEvent(capturedX as ErrorSource, throwable, capturedY!!.toString())
                (capturedI as (Any?) -> Any?).invoke(event)
                Unit
            }
            8 -> {
                // Case 8 reads the scanned value, but a non-null LoadState in capturedX skips the
                // scan entirely. Otherwise RecoverAccountAction runs in viewModelScope with that
                // value and the result callback.
                val qrCode = (p1 as QRCode).value
                if ((capturedX as LoadState<*>?) == null) {
                    val onResult = capturedI as ActionLambda2
                    val viewModel = capturedY as AccountViewModel
                    viewModel.viewModelScope.launch { RecoverAccountAction(viewModel, qrCode, onResult::invoke)() }
                }
                Unit
            }
            9 -> {
                // Case 9 always closes the dialog. On confirmation the toast is shown right after
                // launch returns, without waiting for clearCache to finish.
                val confirmed = p1 as Boolean
                (capturedX as MutableState<Any?>).value = false
                if (confirmed) {
                    val viewModel = capturedY as AccountSettingsViewModel
                    viewModel.viewModelScope.launch { clearCache(viewModel) }
                    (capturedI as Context).showStyledToast("\u5df2\u6e05\u9664\u7f13\u5b58")
                }
                Unit
            }
            10 -> {
                // Case 10 ignores p1. invokeOnCompletion runs the ActionLambda2 variant 23 after
                // the hide coroutine ends, whether it finishes normally, fails or is cancelled.
                val sheetState = capturedY as SheetState
                val job = (capturedX as CoroutineScope).launch(block = HideSheetCoroutine(sheetState))
                job.invokeOnCompletion(ActionLambda2(23, sheetState, capturedI as () -> Any?)::invoke)
                Unit
            }
            11 -> {
                // Case 11 always closes the dialog. Confirming runs the capturedY action, while
                // declining sets the capturedI state to true.
                val confirmed = p1 as Boolean
                (capturedX as MutableState<Any?>).value = false
                if (confirmed) {
                    (capturedY as () -> Any?).invoke()
                } else {
                    (capturedI as MutableState<Any?>).value = true
                }
                Unit
            }
            12 -> {
                // Case 12 follows the same pattern as case 0, using content type variant 9 and
                // ItemContentLambda variant 1 with a ListItemModel and a WalletViewModel.
                val scope = p1 as LazyListScope
                val list = capturedX as List<*>
                scope.items(
                    list.size,
                    null,
                    ContentTypeFunction(list, 9),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ItemContentLambda(list, capturedY as ListItemModel, capturedI as WalletViewModel, 1)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            13 -> {
                // Case 13 ignores p1 and dispatches an OpenItemAction that pairs the captured item
                // with the navigation callback.
                val item = capturedY as CatalogItem
                val onNavigate = capturedI as NavigationCallback
                (capturedX as WalletViewModel).dispatchAction(OpenItemAction(onNavigate, item))
                Unit
            }
            14 -> {
                // Case 14 is the grid form: both key and span are null, so cells are keyed by
                // position and take the default span. Rows come from ItemContentLambda variant 2.
                val scope = p1 as LazyGridScope
                val list = capturedX as List<*>
                scope.items(
                    list.size,
                    null,
                    null,
                    ContentTypeFunction(list, 10),
                    composableLambdaInstance(
                        699646206,
                        true,
                        ItemContentLambda(list, capturedY as WalletViewModel, capturedI as NavigationCallback, 2)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
                Unit
            }
            15 -> {
                // Case 15 returns Pipeline.apply's result directly instead of Unit.
                Pipeline.apply(capturedX as Pipeline, p1 as MediaInput, capturedY as MediaOption, capturedI as MediaOption)
            }
            16 -> {
                // Case 16 passes false to the callback first, then stores the position and raises
                // the flag. Unlike case 1, it does not touch an auto-hide controller.
                val position = p1 as SeekPosition
                (capturedI as (Any?) -> Any?).invoke(false)
                (capturedX as MutableState<Any?>).value = position
                (capturedY as MutableState<Any?>).value = true
                Unit
            }
            17 -> {
                // Case 17 registers a new PlayerListener on the player and returns the handle
                // built from the player and that listener. Every invocation adds another listener.
                val controller = capturedX as ShortsPlayerController
                val video = capturedY as Video
                val listener = PlayerListener(controller, video)
                val player = capturedI as com.google.android.exoplayer2.ExoPlayer
                player.addListener(listener)
                DisposableEffectHandle(player, listener)
            }
            18 -> {
                // Case 18 always closes the dialog and passes the captured Context to the callback
                // only on confirmation.
                val confirmed = p1 as Boolean
                (capturedX as MutableState<Any?>).value = false
                if (confirmed) {
                    (capturedI as (Any?) -> Any?).invoke(capturedY as Context)
                }
                Unit
            }
            19 -> {
                val coverVideo = p1 as VideoItem
                val pagingItems = capturedX as LazyPagingItems<*>
                val count = pagingItems.itemCount
                val videos = ArrayList<Video>(count)
                for (index in 0 until count) {
                    // Same snapshot as case 5, but a null entry throws NullPointerException. The
                    // index comes from the video's own position rather than an id match.
                    videos.add(pagingItems.peek(index)!! as Video)
                }
                val viewModel = capturedY as ShortVideosViewModel
                // indexOf compares by equality with the cover's video and gives -1 when that video
                // is not among the loaded items.
                val selectedIndex = videos.indexOf(coverVideo.video)
                val route = PlayerRoute(playlistId = viewModel.sourceLoader.enqueue(videos.toImmutableList(), selectedIndex))
                (capturedI as (Any?) -> Any?).invoke(NavigateTo(route))
                Unit
            }
            20 -> {
                // Case 20 puts one leading cell with the custom span before the paged items. With
                // 10 loaded videos the grid holds 11 entries, and paged item 0 sits at grid
                // position 1.
                val scope = p1 as LazyGridScope
                scope.item(span = SpanLambda.GRID_SPAN_HANDLER) { GridItemBackgroundLambda(this) }
                val pagingItems = capturedX as LazyPagingItems<*>
                scope.items(
                    pagingItems.itemCount,
                    itemContent = GridItemsContent(pagingItems, capturedY as UserVideosViewModel, capturedI as NavigationCallback)
                )
                Unit
            }
            // kind 21: kotlinx.coroutines internals (BufferedChannel's undelivered-element report), merged in by the minifier; the library jar holds them
            22 -> {
                // Case 22 does nothing for a null option or a null value. isSelected is true only
                // when capturedY equals the value, so selection "new" with value "new" gives true,
                // and a null selection gives false.
                val option = p1 as SheetOption?
                val value = option?.value
                if (value != null) {
                    val selected = capturedY as String?
                    val isSelected = if (selected == null) false else selected == value
                    (capturedI as (Any?) -> Any?).invoke(FilterSelection(capturedX as String, value, isSelected))
                }
                Unit
            }
            23 -> {
                // Case 23 uses content type variant 16 and ItemContentLambda variant 3, built with
                // the carousel state and the player actions.
                val scope = p1 as LazyListScope
                val list = capturedX as List<*>
                scope.items(
                    list.size,
                    null,
                    ContentTypeFunction(list, 16),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        ItemContentLambda(list, capturedY as CarouselState, capturedI as PlayerActionLambda, 3)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            24 -> {
                // Case 24 opens a non-null link through the captured Context and does nothing else
                // in that branch.
                val link = p1 as String?
                if (link != null) {
                    (capturedX as Context).openExternalLink(link)
                } else {
                    // Without a link, the announcement's id leaves the view model's id set, on
                    // AppDispatchers.worker instead of the main dispatcher.
                    val id = (capturedI as ContentTarget).id
                    val viewModel = capturedY as DetailViewModel
                    viewModel.viewModelScope.launch(AppDispatchers.worker, block = FetchTask(viewModel, id, null) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            // Case 25 ignores p1 and calls the handler with capturedX. If the handler returns
            // normally, nothing reaches the coroutine context.
            25 -> {
                // A throw from the undelivered-element handler is wrapped, as
                // callUndeliveredElementCatchingException does, and handed to the context.
                val exception = try {
                    (capturedI as (Any?) -> Any?).invoke(capturedX)
                    null
                } catch (e: Throwable) {
                    RuntimeException("Exception in undelivered element handler for $capturedX", e)
                }
                if (exception != null) {
                    kotlinx.coroutines.handleCoroutineException(capturedY as CoroutineContext, exception)
                }
                Unit
            }
            26 -> {
                // Case 26 always returns Unit, whatever the callbacks return.
                val state = p1 as coil.compose.AsyncImagePainter.State
                // Each state subtype is sent to its own nullable callback, and a null callback is
                // skipped. coil.compose.AsyncImagePainter.State.Empty is deliberately ignored.
                when (state) {
                    is coil.compose.AsyncImagePainter.State.Loading -> (capturedI as ((Any?) -> Any?)?)?.invoke(state)
                    is coil.compose.AsyncImagePainter.State.Error -> (capturedX as ((Any?) -> Any?)?)?.invoke(state)
                    is coil.compose.AsyncImagePainter.State.Success -> (capturedY as ((Any?) -> Any?)?)?.invoke(state)
                    is coil.compose.AsyncImagePainter.State.Empty -> Unit
                }
                Unit
            }
            27 -> {
                // Case 27 returns the state to display. Success and Empty pass through untouched,
                // and a Loading or Error state is rebuilt only when the matching captured painter
                // is non-null.
                var state = p1 as coil.compose.AsyncImagePainter.State
                if (state is coil.compose.AsyncImagePainter.State.Loading) {
                    val placeholder = capturedX as Painter?
                    if (placeholder != null) {
                        // The rebuilt Loading state carries only the captured placeholder painter.
                        state = coil.compose.AsyncImagePainter.State.Loading(placeholder)
                    }
                } else if (state is coil.compose.AsyncImagePainter.State.Error) {
                    val result = state.result
                    // Only results whose throwable is a NullRequestDataException use capturedY;
                    // every other result uses capturedI. The original result object is kept in
                    // the rebuilt state.
                    if (result.throwable is coil.request.NullRequestDataException) {
                        val fallback = capturedY as Painter?
                        if (fallback != null) {
                            state = coil.compose.AsyncImagePainter.State.Error(fallback, result)
                        }
                    } else {
                        val error = capturedI as Painter?
                        if (error != null) {
                            state = coil.compose.AsyncImagePainter.State.Error(error, result)
                        }
                    }
                }
                state
            }
            28 -> {
                // Case 28 returns the OverlayView built from the Context, the box scope, a mutable
                // state and a read-only state.
                val context = p1 as Context
                OverlayView(context, capturedX as BoxScope, capturedY as MutableState<*>, capturedI as State<*>)
            }
            else -> {
                // The else branch clears the selection state even when the option or its label is
                // null. Only a non-null label launches AddLineToCategoryTask in viewModelScope.
                val option = p1 as LineOption?
                val label = option?.label()
                (capturedX as MutableState<Any?>).value = null
                if (label != null) {
                    val viewModel = capturedY as DevelopViewModel
                    val type = capturedI as CategoryType
                    viewModel.viewModelScope.launch { AddLineToCategoryTask(viewModel, type, label).run() }
                }
                Unit
            }
        }
    }
}
