package app.cms

import app.actions.NovelInfo
import app.actions.NovelRequest
import app.cms.model.CMSPublishResult
import app.drawable.AccountRoute
import app.drawable.AppCenterRoute
import app.drawable.ChannelState
import app.drawable.DiscoverRoute
import app.drawable.GameRoute
import app.drawable.IconPair
import app.drawable.NavRoute
import app.drawable.ComicSection
import app.drawable.NovelSection
import app.drawable.SectionResult
import app.drawable.VideoSection
import app.model.CMSSection
import app.model.CMSTabDetail
import app.model.Category
import app.model.IconTemplate
import app.model.MediaItem
import app.model.Pagination
import bottomnav.UrlDrawable
import domain.ConfigProvider
import domain.VideoQuery
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.map
import app.cms.model.CMSTabDetail as CmsTabDetail
import app.cms.model.CMSIconUi as CmsIconUi
import app.model.Actor2
import app.model.CMSIconUi
import app.model.CommentSerializer
import app.model.Game2
import app.model.Nav
import app.model.Outside
import app.model.Producer
import app.model.RegionSerializer
import app.model.ShelfSerializer
import app.model.TabAlignment
import app.cms.model.CMSSection as CmsSection
import app.model.BannerItemContent
import app.model.ProducerId
import app.model.SectionType
import app.util3.ComicFilterOption
import app.comic.CollectionItem
import app.comic.ComicListParams
import app.model.InlineText
import app.model.RegionId

/**
 * One entry of the published navigation list; hide_head 1 hides the channel's top banner and align
 * places its tabs (0 start, 1 centre, 2 end). type 2 is the game lobby, 3 discover, 4 my page, 5
 * the app centre; any other type is a CMS channel with its tabs. Icons are paths on the image CDN.
 */
fun CMSPublishResult.toNavItem(converter: ConfigProvider): NavRoute {
    val navId = id.orEmpty()
    val title = name.orEmpty()
    val icons = if (activeIconPath != null && inactiveIconPath != null) {
        IconPair(UrlDrawable(converter.imageUrl(activeIconPath)), UrlDrawable(converter.imageUrl(inactiveIconPath)))
    } else {
        null
    }
    return when (type) {
        2 -> GameRoute(navId, title, icons)
        3 -> DiscoverRoute(navId, title, icons)
        4 -> AccountRoute(navId, title, icons)
        5 -> AppCenterRoute(navId, title, icons)
        else -> ChannelState(
            navId, title, icons, tabs.map { it.toTabDetail(converter) }, hideHead == 1,
            TabAlignment.entries.getOrElse(tabAlignment) { TabAlignment.START },
        )
    }
}

private fun ConfigProvider.imageUrl(path: String) = imageBaseUrl.map { site -> site?.let { "https://${it.host()}/$path" } }

private fun CmsTabDetail.toTabDetail(converter: ConfigProvider) = CMSTabDetail(
    showAd = showAd == 1,
    id = id.orEmpty(),
    name = name.orEmpty(),
    enabled = status == 1,
    sections = sections.map { it.toSection() },
    iconUiTemplate = IconTemplate.entries.find { it.name == iconUiTemplate } ?: IconTemplate.HorizontalScrollable,
    iconUis = iconUis.map { it.toIconUi(converter) },
    random = isRandom == 1,
)

/**
 * A published icon. jump_method 2 opens outside_url in the browser; otherwise jump_type names the
 * screen: 1 an actor's videos, 2 a producer's videos, 3 the actor list, 4 the producer list, 5 a
 * page of the app by internal_id, 6 a game; any other leads nowhere.
 */
private fun CmsIconUi.toIconUi(converter: ConfigProvider) = CMSIconUi(
    id = id.orEmpty(),
    name = name.orEmpty(),
    absoluteIconPath = converter.imageUrl(iconPath.orEmpty()),
    target = when {
        jumpMethod == 2 -> Outside(outSideUrl.orEmpty())
        jumpType == 1 -> Actor2(videoActorId.orEmpty())
        jumpType == 2 -> Producer(videoProducerId.orEmpty())
        jumpType == 3 -> CommentSerializer.instance
        jumpType == 4 -> RegionSerializer.instance
        jumpType == 5 -> Nav(internalId.orEmpty())
        jumpType == 6 -> Game2(gameTypeId ?: 0, internalId.orEmpty(), gamePlatform.orEmpty(), direction ?: 0)
        else -> ShelfSerializer.instance
    },
)

/**
 * A published section. Flags are 1 for yes; type is the content code (1 long videos, 2 short videos,
 * 3 comics, 4 novels), the payment type that of the video list (1 free, 2 coins, 3 VIP) and hf_type 1
 * a header, 2 a footer. The template is named by template_id; without a known one it follows the
 * content.
 */
private fun CmsSection.toSection(): CMSSection {
    val category = Category.entries.getOrNull((type ?: 0) - 1) ?: Category.Undefined
    return CMSSection(
        sectionId = id.orEmpty(),
        displayNo = displayNo ?: 0,
        moreVisible = isMoreVisible == 1,
        nextVisible = isNextVisible == 1,
        isBottomMoreVisible = isBottomShowMoreVisible == 1,
        isTitleVisible = isTitleVisible == 1,
        serial = serial ?: 0,
        title = title.orEmpty(),
        vipVisible = isVipVisible == 1,
        template = SectionType.entries.find { it.name.equals(templateId, ignoreCase = true) }
            ?: SectionType.entries.find { it.name == category.name } ?: SectionType.LongVideo,
        regionIds = videoRegionIds?.toSet(),
        videoProducerIds = videoProducerIds?.map { ProducerId(it) },
        videoActor = videoActor,
        videoPaymentType = when (videoPaymentType) {
            1 -> ComicFilterOption.Free
            2 -> ComicFilterOption.Coin
            3 -> ComicFilterOption.Vip
            else -> null
        },
        videoCategory = videoCategory?.map { code -> Category.entries.getOrNull((code.toIntOrNull() ?: 0) - 1) ?: Category.Undefined },
        videoTagIds = videoTag,
        videoTopicIds = videoTopics?.toSet(),
        videoUploaderId = videoUploaderId,
        videoSortBy = videoSortBy,
        type = category,
        topSeqno = topSeqno ?: 0,
        seqno = seqno ?: 0,
        hfType = when (hfType) {
            1 -> BannerItemContent.Header
            2 -> BannerItemContent.Footer
            else -> BannerItemContent.None
        },
    )
}

/** The video query of a section: its filters, one page of displayNo videos. */
fun CMSSection.toVideoQuery() = VideoQuery(
    page = 1,
    pageSize = displayNo,
    tags = videoTagIds,
    actors = videoActor,
    orderBy = videoSortBy,
    producers = videoProducerIds?.map { it.value },
    paymentType = videoPaymentType,
    regions = regionIds,
)

/** The novel query of a section: its filters, one page of displayNo novels. */
fun CMSSection.toHomeItem() = NovelRequest(
    page = 1,
    pageSize = displayNo,
    sortBy = videoSortBy,
    tagIds = videoTagIds,
    regionIds = regionIds,
)

/** The comic query of a section: its filters, one page of displayNo comics. */
fun CMSSection.toLandingItem() = ComicListParams(
    page = 1,
    count = displayNo,
    sortBy = videoSortBy,
    withTagIds = videoTagIds.orEmpty().map { InlineText(it) },
    withRegionIds = regionIds.orEmpty().map { RegionId(it) }.toSet(),
    paymentType = videoPaymentType,
)

/** The loaded section: the page's items under the query that fetched them. */
@Suppress("UNCHECKED_CAST")
fun CMSSection.toSectionResult(page: Pagination<*>) = SectionResult(
    id = sectionId,
    title = title,
    type = type,
    layout = template,
    content = when (type) {
        Category.Comic -> ComicSection((page.items as List<CollectionItem>).toPersistentList(), toLandingItem())
        Category.Novel -> NovelSection((page.items as List<NovelInfo>).toPersistentList(), toHomeItem())
        else -> VideoSection((page.items as List<MediaItem>).toPersistentList(), toVideoQuery())
    },
    showMore = moreVisible,
    pageSize = page.pageSize,
    page = page.current,
    total = page.total.toInt(),
    titleVisible = isTitleVisible,
    refreshButton = nextVisible,
    moreButton = isBottomMoreVisible,
)
