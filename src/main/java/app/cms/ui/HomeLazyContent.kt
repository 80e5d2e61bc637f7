/*
 * Builds the home screen's lazy-list content: it returns a LazyListScope lambda that, when run,
 * appends a top advertisement item, an icon section and then, for each channel section, a title,
 * layout-specific content, optional buttons and an optional banner, in that order. Section content
 * is chosen first by the content's type (video, comic, novel, ranking) and then by the layout's
 * ordinal. Video layouts 0, 1 and 2 interleave in-section advertisements taken from
 * sectionCallbacks, while inSectionAds supplies one banner per section by position. The navigation
 * and tracking callbacks given as parameters are passed on to the item composables.
 */
package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.BannerData
import app.cms.ui.ChannelAdvertisementItem
import app.channel.ChannelViewModel
import app.chapter.ActionClickHandler
import app.drawable.ComicSection
import app.drawable.NovelSection
import app.drawable.RankingSection as RankingContent
import app.drawable.VideoSection
import app.drawable.ChannelResult as HomeData
import app.discover.navigation.NavGraphActions
import app.drawable.ChannelId
import app.analytics.Analytics
import app.flow.ActionLambda2
import app.home.data.GameArgument
import app.model.CMSIconUi
import app.model.MediaItem
import app.model.VideoItem
import app.model.toVideoItem
import app.cms.ui.LazyNovelSections.Companion.addNovelItems
import app.model.PageSerializer
import app.theme3.VideoColors
import app.video.VideoListArgument
import app.video.ui.ClickTrackingLambda
import app.video.ui.CoverOrientation
import effects.AppConfig
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Lazy column content for the home screen.
 */
fun HomeLazyContent(
    showAds: Boolean,
    advertisements: ImmutableList<BannerData>,
    showIconSection: Boolean,
    homeData: HomeData,
    actionHandler: ChannelViewModel,
    navigateGamePlay: (GameArgument) -> Unit,
    navigateVideoList: (VideoListArgument) -> Unit,
    navigateActorList: () -> Unit,
    navigateProducerList: () -> Unit,
    navigateNav: (String) -> Unit,
    analytics: Analytics,
    themeData: VideoColors,
    inSectionAds: State<List<BannerData>>,
    sectionCallbacks: List<BannerData>,
    navigateVideo: app.calreria.ClickActionHandler,
    navigatePlayShortVideos: NavGraphActions,
    userPreferences: AppConfig,
    channelId: ChannelId,
    controller: (Any?, Any?, Any?) -> Unit,
): LazyListScope.() -> Unit {
    // Nothing below runs until the caller invokes the returned lambda on a LazyListScope, so every
    // value here, including inSectionAds.value, is read at that point.
    return {
        // Zero padding and zero corner radius make the top advertisement fill the width edge to
        // edge.
        val bannerPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
        val bannerShape = RoundedCornerShape(0.dp)
        // Both trackers wrap the same analytics instance and differ only in the integer passed
        // with it. They are built once per run and shared by the single top advertisement item.
        val onAdClick = ClickTrackingLambda(analytics, 1)
        val onAdImpression = ClickTrackingLambda(analytics, 2)
        // The top advertisement is left out if ads are switched off, and also if the list is
        // empty, so an empty carousel is never added.
        if (showAds && advertisements.isNotEmpty()) {
            item {
                ChannelAdvertisementItem(
                    adList = advertisements,
                    itemPadding = bannerPadding,
                    itemShape = bannerShape,
                    onAdClick = onAdClick,
                    onAdImpression = onAdImpression,
                )
            }
        }

        // When this block is skipped, the first section's title is told via isFirstWithoutIcon
        // that nothing sits above it.
        if (showIconSection) {
            val iconPagePadding = PaddingValues(top = 16.dp, bottom = 16.dp)
            // Icons whose target is a PageSerializer are dropped here, before the list reaches the
            // icon composable.
            val iconItems = homeData.icons.filter { it.target !is PageSerializer }.toImmutableList()
            val iconClick = ActionLambda2(11, analytics, actionHandler)
            val onIconClick: (CMSIconUi) -> Unit = { iconClick(it) }
            val iconUiTemplate = homeData.iconTemplate
            item {
                IconItemLazyContent(
                    pagePadding = iconPagePadding,
                    iconUiTemplate = iconUiTemplate,
                    iconItems = iconItems,
                    actionHandler = actionHandler,
                    onIconClick = onIconClick,
                    navigateVideoList = navigateVideoList,
                    navigateActorList = navigateActorList,
                    navigateProducerList = navigateProducerList,
                    navigateNav = navigateNav,
                    navigateGamePlay = navigateGamePlay,
                )(this)
            }
        }

        // Each pass appends its section's items in a fixed order: the title, the content chosen by
        // type and layout ordinal, the refresh or see-more buttons if any, and then the section
        // banner if one exists.
        homeData.sectionResults.forEachIndexed { index, section ->
            val isFirstWithoutIcon: Boolean = index == 0 && !showIconSection
            // The banner is matched to the section by index. Where the state list is shorter than
            // sectionResults, getOrNull yields null and that section gets no banner.
            val ads = inSectionAds.value.getOrNull(index)
            // The same advertisement list is used for every section. Layouts pick entries from it
            // by a running counter modulo its size, so a short list repeats.
            val inSectionAdvertisements = sectionCallbacks.toImmutableList()

            val onComicClick = NavGraphActions(userPreferences, 7)
            val onNovelClick = NavGraphActions(userPreferences, 8)
            val onRankingTabClick = RankingTabNavigator(section, userPreferences)
            val onRefreshClick = ActionClickHandler(analytics, section, actionHandler, channelId, 4)
            // One instance serves both the title's see-all action and the see-more button further
            // down.
            val onSeeAllClick =
                ActionLambda(section, analytics, navigateVideoList, controller, userPreferences, 0)

            // Titles share contentType 0, which lets the lazy list reuse title compositions across
            // sections.
            item(contentType = 0) {
                SectionTitleItem(section, isFirstWithoutIcon, themeData, onSeeAllClick)(this)
            }

            // The bordered modifier goes to the section's content items. Ads and the button pair
            // use the theme's item or last-item modifiers instead.
            val modifier = borderModifier(Modifier, themeData, section)
            val lastItemModifier = themeData.lastItemModifier

            // The branches below are keyed by the ordinal of the section's display type.
            when (val rawSource = section.content) {
                is VideoSection -> {
                    // Mapping happens before the layout switch, so the over-10 count check and
                    // every layout below work on the same converted list.
                    val videos = rawSource.videos.map { it.toVideoItem() }.toImmutableList()
                    // Ads are only inserted into long video lists.
                    val shouldInsertAds = videos.size > 10 && inSectionAdvertisements.isNotEmpty()
                    val itemModifier = themeData.itemModifier
                    when (section.layout.ordinal) {
                        // Videos are shown in rows of two. With ads, the rows are grouped by four,
                        // so each group holds up to eight videos. For example, 23 videos make 12
                        // rows (the last holding one), which form three full groups, so three ads
                        // follow them, using entries 0, 1 and 2 modulo the list size.
                        0 -> {
                            val videoRows = videos.chunked(2)
                            if (shouldInsertAds) {
                                val nestedRows = videoRows.chunked(4)
                                nestedRows.forEachIndexed { groupIndex, videoPairs ->
                                    videoListItems(modifier, videoPairs, navigateVideo)
                                    // Only a full group of four rows earns an ad. Eleven videos
                                    // give six rows, grouped 4 and 2, so a single ad follows the
                                    // first group.
                                    if (videoPairs.size >= 4 && inSectionAdvertisements.isNotEmpty()) {
                                        // The last-item modifier is used when the ad follows the
                                        // final group. That group is found by list equality with
                                        // nestedRows.last().
                                        inSectionAdItem(
                                            if (videoPairs == nestedRows.last()) lastItemModifier else itemModifier,
                                            inSectionAdvertisements[groupIndex % inSectionAdvertisements.size],
                                        )
                                    }
                                }
                            } else {
                                videoListItems(modifier, videoRows, navigateVideo)
                            }
                        }

                        // Videos are grouped by four, and an ad follows each full group. For
                        // example, 11 videos form groups of 4, 4 and 3, giving ads after groups 0
                        // and 1.
                        1 -> {
                            if (shouldInsertAds) {
                                val videoGroups = videos.chunked(4)
                                videoGroups.forEachIndexed { groupIndex, group ->
                                    videoItems(modifier, group.toImmutableList(), navigateVideo)
                                    if (group.size >= 4) {
                                        inSectionAdItem(
                                            if (group == videoGroups.last()) lastItemModifier else itemModifier,
                                            inSectionAdvertisements[groupIndex % inSectionAdvertisements.size],
                                        )
                                    }
                                }
                            } else {
                                videoItems(modifier, videos, navigateVideo)
                            }
                        }

                        2 -> {
                            // One large item followed by rows of two; an ad follows every fourth row.
                            val videoChunks = videos.chunked(5)
                            // adCount carries the running item number across chunks, so the
                            // every-fourth count does not restart with each chunk of five.
                            var adCount = 0
                            videoChunks.forEachIndexed { chunkIndex, chunk ->
                                val firstVideo = chunk.first()
                                item(contentType = 1) {
                                    VideoItemContent(themeData, section, chunkIndex, firstVideo, videos, navigateVideo)(this)
                                }
                                val rows = chunk.drop(1).chunked(2)
                                // position numbers every large item and every row across the whole
                                // section, starting at 1. With chunks of 5, 5 and 1, the items are
                                // 1 to 3, then 4 to 6, then 7. Item 4 is the second large item, so
                                // the ad lands right after it, using entry 3 modulo the list size.
                                var position = adCount + 1
                                // When a chunk has no rows, the ad after its large item closes the
                                // section, so it takes the last-item modifier.
                                if (position % 4 == 0 && shouldInsertAds) {
                                    inSectionAdItem(
                                        if (rows.isEmpty()) lastItemModifier else itemModifier,
                                        inSectionAdvertisements[adCount % inSectionAdvertisements.size],
                                    )
                                }
                                for (row in rows) {
                                    item {
                                        SmallVideosSectionItem(themeData, section, chunk, ArrayList(videoChunks), row, navigateVideo)(this, currentComposer, 0)
                                    }
                                    // next is this row's number. An ad follows whenever it is a
                                    // multiple of four, and it uses entry next − 1 modulo the list
                                    // size. For example, row 8 takes entry 7 modulo the size.
                                    val next = position + 1
                                    if (next % 4 == 0 && shouldInsertAds) {
                                        inSectionAdItem(
                                            if (videoChunks.lastOrNull() == chunk && row === rows.last()) lastItemModifier else itemModifier,
                                            inSectionAdvertisements[position % inSectionAdvertisements.size],
                                        )
                                    }
                                    position = next
                                }
                                // Storing the last number used lets the next chunk's large item
                                // continue the count one higher.
                                adCount = position
                            }
                        }

                        // Layouts 3, 4, 13 and 14 share addLongVideoSection and differ only in
                        // cover orientation and in how many items fit across the width.
                        3 -> addLongVideoSection(
                            modifier,
                            CoverOrientation.Landscape,
                            ItemWidthMode.OneItemAndOneHalf,
                            videos,
                            navigateVideo,
                        )

                        4 -> addLongVideoSection(
                            modifier,
                            CoverOrientation.Landscape,
                            ItemWidthMode.TwoItemsAndOneHalf,
                            videos,
                            navigateVideo,
                        )

                        // Layouts 5 and 6 emit one row item per group of two or three videos. The
                        // last row can be short; for example, seven videos in threes give rows of
                        // 3, 3 and 1.
                        5 -> videos.chunked(2).forEach { videoRowItem(modifier, it.toImmutableList(), 2, navigateVideo) }

                        6 -> videos.chunked(3).forEach { videoRowItem(modifier, it.toImmutableList(), 3, navigateVideo) }

                        7 -> {
                            val videoContent: @Composable (VideoItem) -> Unit = { video ->
                                VideoCoverItem(video, navigateVideo)
                            }
                            // The carousel, pagers and cover rows in layouts 7 to 12, 19 and 20
                            // each add one item holding the whole list, and they add nothing when
                            // it is empty.
                            if (videos.isNotEmpty()) {
                                item { VideoCarousel(modifier, videos, videoContent) }
                            }
                        }

                        8 -> if (videos.isNotEmpty()) {
                            item { LandscapeHorizontalPagerItem(modifier, videos, navigateVideo)(this, currentComposer, 0) }
                        }

                        9 -> if (videos.isNotEmpty()) {
                            addPortraitHorizontalPager(modifier, videos, navigateVideo)
                        }

                        10 -> {
                            // Only the raw number 120 is passed on, not the Dp value.
                            val coverHeight = 120.dp
                            if (videos.isNotEmpty()) {
                                item { PortraitRowItem(modifier, videos, coverHeight.value, navigateVideo)(this) }
                            }
                        }

                        11 -> {
                            val paddedModifier = modifier.padding(bottom = 8.dp)
                            if (videos.isNotEmpty()) {
                                item { CoverRowItem(paddedModifier, videos, navigateVideo, 0)(this) }
                            }
                        }

                        12 -> {
                            val paddedModifier = modifier.padding(bottom = 8.dp)
                            if (videos.isNotEmpty()) {
                                item { LandscapeCoverSection(paddedModifier, videos, navigateVideo)(this) }
                            }
                        }

                        13 -> addLongVideoSection(
                            modifier,
                            CoverOrientation.Portrait,
                            ItemWidthMode.TwoItemsAndOneHalf,
                            videos,
                            navigateVideo,
                        )

                        14 -> addLongVideoSection(
                            modifier,
                            CoverOrientation.Portrait,
                            ItemWidthMode.ThreeItemsAndOneHalf,
                            videos,
                            navigateVideo,
                        )

                        // Layouts 16 to 22 open videos through navigatePlayShortVideos instead of
                        // navigateVideo.
                        16 -> shortVideoItems(modifier, videos, 2, navigatePlayShortVideos)

                        17 -> shortVideoItems(modifier, videos, 3, navigatePlayShortVideos)

                        18 -> videoSectionItems(modifier, ItemWidthMode.ThreeItems, videos, navigatePlayShortVideos)

                        19 -> if (videos.isNotEmpty()) {
                            item { CoverRowItem(modifier, navigatePlayShortVideos, videos)(this) }
                        }

                        20 -> if (videos.isNotEmpty()) {
                            item { CoverRowItem(modifier, videos, navigatePlayShortVideos, 1)(this) }
                        }

                        21 -> videoSectionItems(
                            modifier,
                            ItemWidthMode.TwoItemsAndOneHalf,
                            videos,
                            navigatePlayShortVideos,
                        )

                        22 -> videoSectionItems(
                            modifier,
                            ItemWidthMode.ThreeItemsAndOneHalf,
                            videos,
                            navigatePlayShortVideos,
                        )

                        else -> {}
                    }
                }

                is ComicSection -> {
                    val comics = rawSource.comics
                    when (section.layout.ordinal) {
                        // Comic layouts 23 to 29 share onComicClick, which is built for each
                        // section from userPreferences with the argument 7.
                        23 -> addComics(modifier, comics, 2, onComicClick)
                        24 -> addComics(modifier, comics, 3, onComicClick)
                        25 -> item { ComicPortraitItem(modifier, onComicClick, comics)(this) }
                        26 -> item { HorizontalComicsRow(modifier, comics, onComicClick) }
                        27 -> {
                            val paddedModifier = modifier.padding(bottom = 8.dp)
                            item { ComicRowSection(paddedModifier, onComicClick, comics)(this) }
                        }

                        28 -> comicItems(modifier, ItemWidthMode.TwoItemsAndOneHalf, comics, onComicClick)
                        29 -> comicItems(modifier, ItemWidthMode.ThreeItemsAndOneHalf, comics, onComicClick)
                        else -> {}
                    }
                }

                is NovelSection -> {
                    val novels = rawSource.novels
                    when (section.layout.ordinal) {
                        // Novel layouts 30 to 36 mirror the comic layouts: grids of two or three,
                        // single row and pager items, and horizontal lists at two widths.
                        30 -> addNovelItems(modifier, novels, 2, onNovelClick)
                        31 -> addNovelItems(modifier, novels, 3, onNovelClick)
                        32 -> item { NovelRowItem(modifier, novels, onNovelClick)(this) }
                        33 -> item { with(NovelCoverRowItem(modifier, onNovelClick, novels)) { invoke() } }
                        34 -> {
                            val paddedModifier = modifier.padding(bottom = 8.dp)
                            item { HorizontalPagerItem2(paddedModifier, onNovelClick, novels)(this) }
                        }

                        35 -> novelItems(modifier, ItemWidthMode.TwoItemsAndOneHalf, novels, onNovelClick)
                        36 -> novelItems(modifier, ItemWidthMode.ThreeItemsAndOneHalf, novels, onNovelClick)
                        else -> {}
                    }
                }

                is RankingContent -> item {
                    // The ranking section also gets isFirstWithoutIcon, the same flag given to
                    // this section's title.
                    RankingSection(isFirstWithoutIcon, themeData, section, onRankingTabClick, navigateVideo)
                }

                else -> {}
            }

            // The button pair always takes the last-item modifier, because at this point it is the
            // section's final content item.
            if (section.hasButtons()) item {
                with(
                    RefreshOrSeeMoreButtonPair(
                        lastItemModifier,
                        section.refreshButton,
                        section.moreButton,
                        onRefreshClick,
                        onSeeAllClick,
                    )
                ) { Content() }
            }
            // The banner comes after the buttons. Its contentType 5 keeps banner compositions
            // apart from the title type 0 and the large-video type 1.
            if (ads != null) {
                item(contentType = 5) {
                    SectionBannerItem(
                        bannerData = ads,
                        modifier = Modifier,
                    )
                }
            }
        }
    }
}
