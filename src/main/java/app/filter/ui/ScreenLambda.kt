/*
 * Implements a single Function1 whose behaviour is chosen by an integer kind, with four untyped
 * slots holding whatever that branch needs. Secondary constructors fill the slots for kinds 1, 2,
 * 3 and 5, and every other kind comes through the primary constructor. invoke casts the slots and
 * its argument to the types the chosen branch expects, so a slot with the wrong type only fails,
 * with ClassCastException, when the lambda runs. The branches fill a lazy grid or list, register
 * the app's navigation destinations on a NavGraphBuilder, and handle dialog results, image errors,
 * picked images and player gestures.
 */
package app.filter.ui

import account.ui.CooperationViewModel
import account.ui.AccountViewModel3
import account.ui.FetchQrCodeContinuation
import account.ui.ImageLoadCoroutine
import app.calreria.ClickActionHandler
import app.analytics.Analytics
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextStyle
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.paging.compose.LazyPagingItems
import appcenter.AppCenterDetailRoute
import appcenter.AppCenterDetailScreen
import app.settings.AppCenterScreen
import app.flow.ActionLambda2
import app.home.data.Banner
import app.channel.ChannelViewModel
import app.drawable.ChannelState
import app.comic.navigation.ComicRoute as ComicDetailRoute
import app.comic.ComicListRoute
import app.comic.ComicReadRoute
import app.auth.disableDevMode
import app.auth.TapCounterViewModel
import app.auth.requestLandscapeOrientation
import app.auth.requestPortraitOrientation
import app.video.ActorListScreen
import app.video.ProducerListScreen
import app.develop.ui.AlignmentPickerItem
import app.develop.ui.VideoCoverItem
import app.develop.ui.VideoOrientationItem
import app.develop.ui.VideoResultItem
import app.develop.ui.VideoResultRow
import app.develop.ui.VideoResultRow2
import app.develop.ui.AdvertisementBenchmarkScreen
import app.develop.ui.CDNDomainScreen
import app.develop.ui.TestComicCoverScreen
import devsettings.ComicDetailSettingScreen
import devsettings.ComicReadSettingScreen
import app.develop.ui.DeveloperScreen
import app.develop.ui.DeviceIdSettingScreen
import app.develop.ui.EnvConfigurationScreen
import devsettings.GameSettingScreen
import app.develop.ui.MemberApiSettingScreen
import app.develop.ui.OssBucketSettingsScreen
import app.develop.ui.TestAppUpdateScreen
import app.develop.ui.TestShortVideoListScreen
import app.develop.ui.TestUploaderListScreen
import app.develop.ui.TestVideoCoverScreen
import app.develop.ui.VideoCoverBenchmarkScreen
import devsettings.WithdrawSettingScreen
import app.discover.navigation.NavGraphActions
import app.discover.navigation.DiscoverRoutes.Result as DiscoverSearchRoute
import discover.MemberTabScreen
import app.discover.navigation.NavGraphContent
import app.coroutines.AppDispatchers
import domain.FetchTokenCoroutine
import app.model.VideoItem
import app.wallet.BalanceConvertLoadingCoroutine
import app.wallet.GameViewModel
import app.home.data.GameArgument
import gameplay.DepositRoute
import gameplay.DepositScreen
import game.navigation.GamePlayRoute
import gameplay.GamePlayScreen
import gameplay.GameRecordRoute
import gameplay.GameRecordScreen
import gameplay.WithdrawRoute
import app.wallet.WithdrawScreen
import history.HistoryRoute
import history.HistoryScreen
import home.HomeRoute
import home.HomeScreen
import home.ShortVideoPlayerScreen
import coil.Coil
import coil.compose.AsyncImagePainter
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.launch.LandingLinkLoader
import app.launch.LaunchDialog
import app.launch.LaunchViewModel
import member.BalanceConvertRoute
import member.BalanceConvertScreen
import member.MemberBenefitsRoute
import member.MemberCenterRoute
import account.ui.SettingScreen
import member.MemberInfoRoute
import member.MemberInfoScreen
import member.MemberLevelRoute
import member.MemberTabRoute
import member.TransactionRoute
import account.ui.MyProfileScreen
import account.ui.BusinessCoopPage
import account.ui.BusinessCoopRoute
import account.ui.AccountViewState
import app.cms.ui.SectionContentLambda
import app.theme2.LocalAccountScreenTheme
import app.theme3.SystemBarColors
import androidx.compose.ui.platform.LocalFocusManager
import org.koin.androidx.compose.koinViewModel
import routes.AccountRoute
import routes.SignUpRoute
import account.ui.SignUpScreen
import mine.DiscoverSearchScreen
import app.wallet.GameScreen
import app.ui.components.ShowIdCardDialog
import mine.MemberBenefitsScreen
import mine.MemberLevelScreen
import mine.TransactionScreen
import app.model.ErrorEvent
import app.model.FilterMode
import app.model.IconUiType
import app.model.MediaItem
import novel.ui.NovelViewModel2
import novel.ui.ToggleFavoriteCoroutine
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import novel.navigation.NovelRoute as NovelDetailRoute
import novel.navigation.NovelListRoute
import novel.navigation.NovelReadRoute
import app.cms.ui.CMSScreenHead
import app.comic.navigation.chapterContent
import app.comic.navigation.comicDetailContent
import app.comic.navigation.comicListContent
import app.comic2.TestComicScreenLambda
import app.shortvideo.navigation.flyingHeartDestination
import app.shortvideo.navigation.shortVideosDestination
import app.shortvideo.navigation.uploaderDestination
import app.video.NavCallback
import app.model2.RootNode
import androidx.compose.ui.Modifier
import effects.AppConfig
import game.navigation.GameMenuAction
import novel.navigation.NavigationLambdas
import org.koin.compose.koinInject
import search.ui.SearchComposableLambda
import app.search.navigation.composeSearchScreen
import app.video.ui.DispatchLambda
import app.video.ui.DisposableEffectHandle
import shorts.ShortVideoFeed
import app.shortvideo.navigation.PlayerRoute as ShortVideoPlayerRoute
import app.shortvideo.navigation.UploaderRoute
import app.video.PlayerEvent as ActionType
import shortvideo.ui.DelayedLoadCoroutine
import shortvideo.ui.OffsetListViewModel
import shortvideo.ui.ShowLoadingSuspend
import shortvideo.ui.VideoViewModel
import app.systembars.SystemBarsController
import app.util3.PersistentList

// Items per grid block; a banner row follows every full block.
private const val GRID_COLUMN_COUNT = 8

/**
 * Slots are matched by field name, not by position: the primary constructor takes third, first,
 * second, fourth, then kind, so its first argument lands in third. Every branch returns Unit
 * except kind 6, which returns a DisposableEffectHandle.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    val third: Any?,
    val first: Any?,
    val second: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 2 slots: list goes to third, channelViewModel to first, feedItem to second, onEvent to
     * fourth. Branch 2 calls onEvent as a function taking FetchTokenCoroutine.
     */
    constructor(
        channelViewModel: ChannelViewModel,
        feedItem: VideoItem,
        list: List<*>,
        onEvent: NavGraphActions,
    ) : this(list, channelViewModel, feedItem, onEvent, 2)

    /**
     * Kind 3 slots: cmsTabs goes to third, pagerStates to first, paddingValues to second and
     * context to fourth. pagerStates is read with the same index as cmsTabs, so it must hold at
     * least as many PagerState entries as there are tabs.
     */
    constructor(
        cmsTabs: ArrayList<*>,
        paddingValues: PaddingValues,
        context: Context,
        pagerStates: ArrayList<*>,
    ) : this(cmsTabs, pagerStates, paddingValues, context, 3)

    /**
     * Kind 5 slots: scope goes to third, viewModel to first, context to second and onResult to
     * fourth. The same scope both launches the image coroutine and is handed into it.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: AccountViewModel3,
        onResult: ActionLambda2,
        context: Context,
    ) : this(scope, viewModel, context, onResult, 5)

    /**
     * Kind 1 slots: icon goes to third, key to first, errorState to second and onError to fourth.
     * errorState must accept a Boolean, because kind 1 writes true into it.
     */
    constructor(
        onError: (ErrorEvent) -> Unit,
        icon: IconUiType,
        key: Any?,
        errorState: MutableState<*>,
    ) : this(icon, key, errorState, onError, 1)

    /**
     * Dispatches on kind, and every value outside 0 to 11 falls through to the else branch. The
     * type of p1 depends on the branch: a LazyGridScope, a painter error state, a NavGraphBuilder,
     * a Boolean, a Uri, a player, an Offset, an Int or a LazyListScope. Kinds 2 and 6 ignore p1.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 fills a grid. When there are banners in third, it lays out the items from
            // first in blocks, with a full-width banner after each full block. Otherwise it falls
            // back to the paged items in second.
            0 -> {
                val lg = p1 as LazyGridScope
                val movies = third as List<*>
                // One click handler from fourth serves both the block path and the paged path.
                val screenClick = fourth as ClickActionHandler
                // The banner list decides the source: items in first are only shown when third has
                // at least one banner, which also keeps the modulo below from dividing by zero.
                if (movies.isNotEmpty()) {
                    val mediaItems = first as List<*>
                    // chunked splits the items into runs of GRID_COLUMN_COUNT, with a shorter last
                    // run for any remainder; for example, 20 items give runs of 8, 8 and 4.
                    mediaItems.chunked(GRID_COLUMN_COUNT).forEachIndexed { index, rowItems ->
                        lg.items(rowItems.size) { rowIndex ->
                            VideoGridItem(rowItems, screenClick)(this, rowIndex)
                        }
                        // Only full runs get a banner, so 20 items get a banner after each of the
                        // first two runs and none after the final run of 4.
                        if (rowItems.size >= GRID_COLUMN_COUNT) {
                            // Banners cycle by run index, so with 2 banners and 5 full runs the
                            // order is 0, 1, 0, 1, 0. Each element of third must be a Banner, or
                            // this cast fails.
                            val banner = movies[index % movies.size] as Banner
                            // maxLineSpan makes the banner take the whole grid line, whatever the
                            // column count.
                            lg.item(span = { GridItemSpan(maxLineSpan) }) {
                                BannerCarousel(data = banner)
                            }
                        }
                    }
                } else {
                    // The paged path emits itemCount slots, and PagedVideoItem reads each index
                    // from the LazyPagingItems itself.
                    val flow = second as LazyPagingItems<*>
                    lg.items(flow.itemCount) { index ->
                        PagedVideoItem(flow, screenClick)(this, index)
                    }
                }
                Unit
            }
            // Kind 1 handles an image load failure reported by an AsyncImagePainter.
            1 -> {
                // p1 must be the Error state. The Boolean flag in second is set to true before
                // onError runs, so the handler already sees the error state.
                val state = p1 as AsyncImagePainter.State.Error
                (second as MutableState<Boolean>).value = true
                // The failure's throwable is carried into the event unchanged.
                val throwable = state.result.throwable
                // Calling toString on a null key gives the string "null" rather than throwing.
                val key = first.toString()
                val error = ErrorEvent(third as IconUiType, throwable, key)
                (fourth as (ErrorEvent) -> Unit).invoke(error)
                Unit
            }
            // Kind 2 turns the tapped item and the surrounding list into a video route.
            2 -> {
                val media = (second as VideoItem).video
                // Every element of third must be a VideoItem, or the cast fails during the map.
                val movies = (third as List<*>).map { (it as VideoItem).video }
                val moviesPersistentList = PersistentList(movies)
                // map keeps the list order, so the route gets the tapped video plus every video of
                // the list in its original sequence.
                val loadChannelResult = (first as ChannelViewModel).buildVideoRoute(media, moviesPersistentList)
                // The route result is wrapped in a FetchTokenCoroutine, because that is the type
                // the function in fourth accepts.
                val channelLoadedEvent = FetchTokenCoroutine(loadChannelResult)
                (fourth as (FetchTokenCoroutine) -> Unit).invoke(channelLoadedEvent)
                Unit
            }
            // Kind 3 registers every destination on the NavGraphBuilder: one per CMS tab first,
            // then the fixed routes. Handlers built outside a composable block are created once
            // per graph build and captured by that destination's content.
            3 -> {
                val builder = p1 as NavGraphBuilder
                val context = fourth as Context
                // paddingValues is captured by several destinations below, so each of them gets
                // the same insets from the caller.
                val paddingValues = second as PaddingValues
                (third as List<*>).forEachIndexed { index, item ->
                    val cms = item as ChannelState
                    // Coil's shared image loader is looked up with the application context once
                    // for each tab.
                    val imageLoader = Coil.imageLoader(context.applicationContext)
                    // The pager state is taken by the tab's index, so a first list shorter than
                    // third throws IndexOutOfBoundsException here.
                    val pagerState = (first as List<*>)[index] as PagerState
                    val onNavigate = ClickActionHandler(context, 6)
                    val onOpen = ClickActionHandler(context, 7)
                    // The header lambda captures this iteration's pagerState, so each tab's header
                    // gets its own pager state and not the last tab's.
                    val head: @Composable (ChannelState) -> Unit = { CMSScreenHead(it, pagerState) }
                    // Each tab's route is /cms/ followed by its id, so two tabs with the same id
                    // produce the same route string.
                    builder.composable("/cms/" + cms.id) {
                        SearchComposableLambda(imageLoader, pagerState, index, cms, paddingValues, onNavigate, onOpen, head)
                    }
                }

                // String routes and typed routes registered with composable<T> sit side by side;
                // typed routes take their arguments from the fields of the route class.
                builder.composable("/account") {
                    MyProfileScreen(paddingValues)
                }
                val onHomeNavigate = ClickActionHandler(context, 8)
                val onHomeOpen = ClickActionHandler(context, 9)
                builder.composable<HomeRoute> {
                    HomeScreen(onHomeNavigate, onHomeOpen)
                }
                val onHistoryClick = ClickActionHandler(context, 10)
                builder.composable<HistoryRoute> {
                    HistoryScreen(paddingValues, onHistoryClick)
                }
                val onMemberTabClick = ClickActionHandler(context, 11)
                // The typeMap tells the typed route how to encode its FilterMode field, as an enum
                // NavType; a typed route cannot carry a custom enum type without an entry like
                // this.
                builder.composable<MemberTabRoute>(
                    typeMap = mapOf(typeOf<FilterMode>() to NavType.EnumType(FilterMode::class.java)),
                ) {
                    MemberTabScreen(onMemberTabClick)
                }
                builder.composable<AppCenterDetailRoute> {
                    AppCenterDetailScreen()
                }
                builder.composable<MemberInfoRoute> {
                    MemberInfoScreen()
                }
                builder.composable<BusinessCoopRoute> {
                    BusinessCoopPage()
                }
                // The header's 注册/登入: the sign-in scaffold over the account screen's theme.
                builder.composable<AccountRoute> {
                    // LocalAccountScreenTheme must be provided above this destination, because the
                    // !! throws when its current value is null.
                    SystemBarColors(content = SectionContentLambda(LocalAccountScreenTheme.current!!, koinViewModel<AccountViewState>(), LocalFocusManager.current))
                }
                // The sign-in form's 去註冊 (ScreenDestination.Main).
                builder.composable<SignUpRoute> {
                    SignUpScreen()
                }
                // The CMS screen's share preview (ViewModelLaunchLambda, TimedDismissAction) opens the share page.
                builder.composable<app.event.DismissEvent> {
                    account.ui.ShareScreen()
                }
                builder.composable<MemberCenterRoute> {
                    // showIdCard passes the uid, the qrcode and the dismiss callback straight
                    // through to ShowIdCardDialog.
                    SettingScreen(false, showIdCard = { uid, qrcode, onDismiss -> ShowIdCardDialog(uid, qrcode, onDismiss) })
                }
                // The settings' 找回帐号 (ScreenEvent.Close).
                builder.composable<account.ui.RecoverAccountRoute> {
                    account.ui.RecoverAccountScreen(paddingValues)
                }
                builder.composable("/comic?comicId={comicId}", arguments = ComicDetailRoute.arguments, content = comicDetailContent)
                builder.composable(
                    "/comic/list?title={title}&tagIds={tagIds}&categoryIds={categoryIds}&sortBy={sortBy}&paymentType={paymentType}&serial={serial}&regionIds={regionIds}",
                    arguments = ComicListRoute.arguments,
                    content = comicListContent,
                )
                builder.composable("/comic/testDownloadComicChapterImages") {
                    TestComicScreenLambda(paddingValues)
                }
                builder.composable(
                    "/comic/read?comic_id={comic_id}&chapter_id={chapter_id}&recover_last_read_position={recover_last_read_position}",
                    arguments = ComicReadRoute.arguments,
                    content = chapterContent,
                )
                builder.composable("/game") {
                    // Navigation goes through the AppConfig that Koin injects inside the
                    // composable, and the deposit, withdraw and balance-convert actions each
                    // navigate to the typed route of that name.
                    val nav = koinInject<AppConfig>()
                    GameScreen(
                        paddingValues,
                        depositAction = { nav.navigate(DepositRoute) },
                        withdrawAction = { nav.navigate(WithdrawRoute) },
                        gameActions = NavGraphActions(nav, 9),
                        quotaTransferAction = { nav.navigate(BalanceConvertRoute) },
                    )
                }
                // GamePlayRoute's typeMap declares the string, nullable string and int NavTypes
                // for the fields of its route class.
                builder.composable<GamePlayRoute>(
                    typeMap = mapOf(
                        typeOf<String>() to NavType.StringType,
                        typeOf<String?>() to NavType.StringType,
                        typeOf<Int>() to NavType.IntType,
                        typeOf<Int>() to NavType.IntType,
                    ),
                ) {
                    GamePlayScreen()
                }
                builder.composable<DepositRoute> {
                    DepositScreen()
                }
                builder.composable<GameRecordRoute> {
                    GameRecordScreen()
                }
                builder.composable<WithdrawRoute> {
                    // The withdraw screen also gets both of its callbacks from the AppConfig that
                    // is injected at composition.
                    val nav = koinInject<AppConfig>()
                    WithdrawScreen(NavCallback(nav, 14), GameMenuAction(nav))
                }
                builder.composable<BalanceConvertRoute> {
                    BalanceConvertScreen()
                }
                builder.composable<TransactionRoute> {
                    TransactionScreen()
                }
                builder.composable<MemberLevelRoute> {
                    MemberLevelScreen()
                }
                builder.composable<MemberBenefitsRoute> {
                    MemberBenefitsScreen()
                }
                builder.composable("/app-center") {
                    AppCenterScreen()
                }
                // The app centre opened over another screen (the My page, ValueCallbackAction 17): its back button shown.
                builder.composable<app.account.Account> {
                    // This shows the same screen as /app-center, but with the back button visible.
                    AppCenterScreen(showBackButton = true)
                }
                builder.composable("/discover") {
                    // NavGraphContent produces a composable, and the trailing parentheses invoke
                    // it at once.
                    NavGraphContent(paddingValues, 0)()
                }
                // The CMS header's filter button (FilterClickAction) opens FilterRoutes.Root; a tapped video plays.
                val onFilterVideoClick = ClickActionHandler(context, 4)
                builder.composable<RootNode> {
                    // The NavCallback gets whatever AppConfig Koin supplies when the destination
                    // composes.
                    FilterScreen(Modifier, NavCallback(koinInject(), 0), onFilterVideoClick)
                }
                // Search (SearchRoutes.Root): a tapped long video opens the player, kind 2 taking the result's MediaItem.
                // A tapped hot keyword opens its tag's video list, kind 7 taking the VideoListArgument.
                builder.composeSearchScreen(ClickActionHandler(context, 2), ClickActionHandler(context, 7))
                // All four typed fields of the discover search route use the nullable-string
                // NavType.
                builder.composable<DiscoverSearchRoute>(
                    typeMap = mapOf(
                        typeOf<String?>() to NavType.StringType,
                        typeOf<String?>() to NavType.StringType,
                        typeOf<String?>() to NavType.StringType,
                        typeOf<String?>() to NavType.StringType,
                    ),
                ) {
                    DiscoverSearchScreen()
                }

                // Both feeds are read once, when the graph is built, and every player screen
                // composition receives the same pair.
                val primaryFeed = ShortVideoFeed.Primary
                val secondaryFeed = ShortVideoFeed.Secondary
                // Several destinations reuse content lambdas defined elsewhere instead of inline
                // blocks.
                builder.composable("/short/list", content = shortVideosDestination)
                builder.composable<ShortVideoPlayerRoute>(
                    typeMap = mapOf(
                        typeOf<String>() to NavType.StringType,
                        typeOf<Boolean>() to NavType.BoolType,
                    ),
                ) {
                    ShortVideoPlayerScreen(primaryFeed, secondaryFeed)
                }
                builder.composable(
                    "/uploader?uploader-id={uploader-id}",
                    arguments = UploaderRoute.ROUTE_ARGUMENTS,
                    content = uploaderDestination,
                )
                builder.composable("/test-flying-heart", content = flyingHeartDestination)
                // Each novel route delegates to NavigationLambdas, passing the composable's
                // receiver scope and its NavBackStackEntry.
                builder.composable("/novel?novel-id={novel-id}", arguments = NovelDetailRoute.navArguments) {
                    NavigationLambdas.novelDetail(this, it)
                }
                builder.composable(
                    "/novel/list?title={title}&tagIds={tagIds}&categoryIds={categoryIds}&sortBy={sortBy}&paymentType={paymentType}&serial={serial}&regionIds={regionIds}",
                    arguments = NovelListRoute.navArguments,
                ) {
                    NavigationLambdas.novelList(this, it)
                }
                builder.composable("/novel/testNovelCoverList") {
                    NavigationLambdas.testNovelCover(this, it)
                }
                builder.composable(
                    "/novel/read?novel-id={novel-id}&chapter_id={chapter_id}&recover_last_read_position={recover_last_read_position}&return_previous_scroll_to_end={return_previous_scroll_to_end}",
                    arguments = NovelReadRoute.navArguments,
                ) {
                    NavigationLambdas.novelRead(this, it)
                }
                // The developer and settings test screens are plain string routes with no
                // arguments.
                builder.composable("/setting/developer") {
                    DeveloperScreen()
                }
                builder.composable("/setting/developer/oss-bucket-settings") {
                    OssBucketSettingsScreen()
                }
                builder.composable("/setting/developer/cdn-domains") {
                    CDNDomainScreen()
                }
                builder.composable("/setting/developer/member-api-setting") {
                    MemberApiSettingScreen()
                }
                builder.composable("/setting/developer/video-cover-benchmark") {
                    VideoCoverBenchmarkScreen()
                }
                builder.composable("/setting/developer/env-configuration") {
                    EnvConfigurationScreen()
                }
                builder.composable("/setting/advertisement-benchmarks") {
                    AdvertisementBenchmarkScreen()
                }
                builder.composable("/setting/developer/test-app-update") {
                    TestAppUpdateScreen()
                }
                builder.composable("/setting/developer/test-video-cover") {
                    TestVideoCoverScreen()
                }
                builder.composable("/setting/developer/test-uploader-list") {
                    TestUploaderListScreen()
                }
                builder.composable("/setting/developer/test-short-video-list") {
                    TestShortVideoListScreen()
                }
                builder.composable("/setting/comic-cover-list") {
                    TestComicCoverScreen()
                }
                builder.composable("/setting/comic-detail") {
                    ComicDetailSettingScreen()
                }
                builder.composable("/setting/comic-read") {
                    ComicReadSettingScreen()
                }
                builder.composable("/setting/withdraw-screen") {
                    WithdrawSettingScreen()
                }
                builder.composable("/setting/game-screen") {
                    GameSettingScreen()
                }
                builder.composable("/setting/developer/device-id") {
                    DeviceIdSettingScreen()
                }
                // The producer list and the actor list share one handler instance.
                val onCreatorClick = ClickActionHandler(context, 12)
                builder.composable("/producer-list") {
                    ProducerListScreen(propagate = onCreatorClick)
                }
                builder.composable("/actor-list") {
                    ActorListScreen(propagate = onCreatorClick)
                }
                // Registration only records the destinations, and each content block runs only
                // when its route is navigated to.
                Unit
            }
            // Kind 4 closes the dev-mode prompt. It always hides the dialog and resets the tap
            // count to 0, and it disables dev mode only when confirmed is true.
            4 -> {
                val confirmed = p1 as Boolean
                (first as MutableState<Boolean>).value = false
                (second as MutableIntState).intValue = 0
                if (confirmed) {
                    val viewModel = third as TapCounterViewModel
                    // disableDevMode runs in the view model's own scope, so it outlives the
                    // dialog's composition, and the flag in fourth is set without waiting for the
                    // coroutine.
                    viewModel.viewModelScope.launch { disableDevMode(viewModel) }
                    (fourth as MutableState<Boolean>).value = true
                }
                Unit
            }
            // Kind 5 receives an image Uri, and a null Uri does nothing.
            5 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    val onResult = fourth as ActionLambda2
                    val viewModel = first as AccountViewModel3
                    val scope = third as CoroutineScope
                    val context = second as Context
                    // ImageLoadCoroutine gets the scope it runs in, together with the view model,
                    // the result callback and the context.
                    scope.launch { ImageLoadCoroutine(viewModel, onResult, scope, context, uri) }
                }
                Unit
            }
            // Kind 6 prepares a game screen: it fixes the orientation, launches the
            // balance-convert loading coroutine and hides the system bars. It then returns a
            // DisposableEffectHandle built from the controller and the context.
            6 -> {
                val orientation = (third as GameArgument).orientation
                val context = first as Context
                // Orientation 2 requests landscape, and any other value, including 0, requests
                // portrait.
                if (2 == orientation) {
                    context.requestLandscapeOrientation()
                } else {
                    context.requestPortraitOrientation()
                }
                val loadingComposable = ClickActionHandler(context, 15)
                val viewModel = second as GameViewModel
                viewModel.viewModelScope.launch(
                    block = BalanceConvertLoadingCoroutine(viewModel, loadingComposable),
                )
                val controller = fourth as SystemBarsController
                // insetsController may be null; in that case the status-bar hide and the behaviour
                // change are skipped, but the navigation-bar call still runs.
                controller.insetsController?.hide(WindowInsetsCompat.Type.statusBars())
                controller.setNavigationBarVisible(false)
                // With this behaviour, a swipe from the edge brings the hidden bars back only
                // temporarily.
                controller.insetsController?.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                DisposableEffectHandle(3, controller, context)
            }
            // Kind 7 handles a tap on a short-video player. While the resumed state in second is
            // false, it only launches the loading coroutine and leaves the player untouched.
            7 -> {
                val player = p1
                val isResumed = second as State<Boolean>
                if (!isResumed.value) {
                    val viewModel = fourth as VideoViewModel
                    (third as CoroutineScope).launch { ShowLoadingSuspend(viewModel)() }
                } else {
                    // The player must be a Player. The play path also requires it to be an
                    // ExoPlayer.
                    val basePlayer = player as Player
                    val tracker = first as Analytics
                    // A tap toggles the player: a playing video pauses, and anything else starts
                    // through setPlayWhenReady(true). Each path logs one
                    // short_video_playback_click event with a different action label.
                    val isVideoPlaying = basePlayer.isPlaying()
                    if (isVideoPlaying) {
                        basePlayer.pause()
                        tracker.logEvent("short_video_playback_click", "點擊暫停影片", "content", "pause_video")
                    } else {
                        (basePlayer as ExoPlayer).setPlayWhenReady(true)
                        tracker.logEvent("short_video_playback_click", "點擊播放影片", "content", "play_video")
                    }
                }
                Unit
            }
            // Kind 8 handles a like gesture at a screen offset: it records the offset, sends
            // AddLike for the media item's id, then runs the callback in fourth.
            8 -> {
                val offset = p1 as Offset
                (third as OffsetListViewModel).addOffset(offset)
                val videoId = (second as MediaItem).id
                val viewModel = first as VideoViewModel
                viewModel.logger().debug("tryAddLike: $videoId")
                // The callback in fourth runs as soon as this call returns, without waiting for
                // any result of the toggle.
                viewModel.toggleLikeOrFavorite(videoId, ActionType.AddLike)
                (fourth as () -> Unit).invoke()
                Unit
            }
            // Kind 9 closes a confirm dialog by clearing the flag in third, and only on confirm
            // does it start loading for the video id.
            9 -> {
                val confirmed = p1 as Boolean
                (third as MutableState<Boolean>).value = false
                if (confirmed) {
                    val context = fourth as Context
                    val onDone = ClickActionHandler(context, 19)
                    val viewModel = first as VideoViewModel
                    val videoId = second as String
                    // The coroutine runs in the view model's scope on AppDispatchers.io, off the
                    // calling thread.
                    viewModel.viewModelScope.launch(AppDispatchers.io) {
                        DelayedLoadCoroutine(viewModel, videoId, onDone)
                    }
                }
                Unit
            }
            // Kind 10 acts on the update reminder's buttons: 0 launches LandingLinkLoader with the
            // UriHandler's openUri as its callback, 1 fetches a QR code and shows the id card
            // dialog, and 2 shows the update dialog.
            10 -> {
                // The update reminder passes the index of the tapped button.
                val button = p1 as Int
                val launchViewModel = third as LaunchViewModel
                // Indexes other than 0 to 2 do nothing.
                when (button) {
                    0 -> {
                        val uriHandler = second as UriHandler
                        val context = fourth as Context
                        val callback: (String) -> Unit = uriHandler::openUri
                        val onDone = ClickActionHandler(context, 21)
                        launchViewModel.viewModelScope.launch(
                            block = LandingLinkLoader(launchViewModel, onDone, callback, null),
                        )
                    }
                    1 -> {
                        val accountViewModel = first as CooperationViewModel
                        accountViewModel.viewModelScope.launch { FetchQrCodeContinuation(accountViewModel)() }
                        // The id card dialog is requested at once, without waiting for the QR code
                        // fetch launched above.
                        launchViewModel.showDialog(LaunchDialog.IdCard)
                    }
                    2 -> launchViewModel.showDialog(LaunchDialog.Update)
                }
                Unit
            }
            // Kind 11 adds six fixed items to a LazyList, in this order: result, orientation,
            // alignment picker, cover picker, then two result rows.
            11 -> {
                val scope = p1 as LazyListScope
                val style = third as TextStyle
                scope.item { VideoResultItem(style) }
                val media = first as MediaItem
                scope.item { VideoOrientationItem(media, style) }
                // The same alignment state object goes to the picker and to the last row.
                val alignmentState = second as MutableState<Alignment>
                scope.item { with(AlignmentPickerItem(alignmentState)) { Show() } }
                val coverState = fourth as MutableState<ContentScale>
                // The cover state is passed with a widened type, but it is the same object the
                // last row receives as coverState.
                scope.item { VideoCoverItem(coverState as MutableState<Any?>) }
                scope.item { VideoResultRow(media) }
                scope.item { VideoResultRow2(media, alignmentState, coverState) }
                Unit
            }
            else -> {
                // Any other kind closes a favourite-confirm dialog: it always hides the dialog,
                // then toggles the favourite on confirm or calls onDismiss at once on cancel.
                val confirmed = p1 as Boolean
                (third as MutableState<Boolean>).value = false
                val onDismiss = second as () -> Unit
                if (confirmed) {
                    val context = fourth as Context
                    // On confirm, onDismiss is not called here. It is handed to DispatchLambda, which
                    // runs it after the favourite toggle's toast.
                    val callback = DispatchLambda(context, onDismiss, 11)
                    val viewModel = first as NovelViewModel2
                    // The toggle runs in the novel view model's scope, and its ok flag and error
                    // are forwarded to callback unchanged.
                    viewModel.viewModelScope.launch { ToggleFavoriteCoroutine(viewModel) { ok, e -> callback(ok, e) }() }
                } else {
                    onDismiss.invoke()
                }
                Unit
            }
        }
    }
}
