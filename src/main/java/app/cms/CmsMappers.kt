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

/**
 * One entry of the published navigation list. type 2 is the game lobby, 3 discover, 4 my page, 5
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
        else -> ChannelState(navId, title, icons, tabs.map { it.toTabDetail() })
    }
}

private fun ConfigProvider.imageUrl(path: String) = imageBaseUrl.map { site -> site?.let { "https://${it.host()}/$path" } }

private fun CmsTabDetail.toTabDetail() = CMSTabDetail(
    showAd = showAd == 1,
    id = id.orEmpty(),
    name = name.orEmpty(),
    enabled = status == 1,
    sections = sections,
    iconUiTemplate = IconTemplate.entries.find { it.name == iconUiTemplate } ?: IconTemplate.HorizontalScrollable,
    iconUis = iconUis,
    random = isRandom == 1,
)

/** The video query of a section: its filters, one page of displayNo videos. */
fun CMSSection.toVideoQuery() = VideoQuery(
    page = 1,
    pageSize = displayNo,
    tags = videoTagIds,
    actors = videoActor,
    orderBy = videoSortBy,
)

/** The novel query of a section: its filters, one page of displayNo novels. */
fun CMSSection.toHomeItem() = NovelRequest(
    page = 1,
    pageSize = displayNo,
    sortBy = videoSortBy,
    tagIds = videoTagIds,
    regionIds = regionIds,
)

/** The loaded section: the page's items under the query that fetched them. */
@Suppress("UNCHECKED_CAST")
fun CMSSection.toSectionResult(page: Pagination<*>) = SectionResult(
    id = sectionId,
    title = title,
    type = type,
    layout = template,
    content = when (type) {
        Category.Novel -> NovelSection((page.items as List<NovelInfo>).toPersistentList(), toHomeItem())
        else -> VideoSection((page.items as List<MediaItem>).toPersistentList(), toVideoQuery())
    },
    showMore = moreVisible,
    pageSize = page.pageSize,
    page = page.current,
    total = page.total.toInt(),
)
