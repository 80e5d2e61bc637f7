package app.drawable

import app.model.CMSIconUi
import app.actions.NovelInfo
import app.actions.NovelRequest
import app.comic.ComicListParams
import app.comic.CollectionItem
import app.model.Category
import app.model.IconTemplate
import app.model.MediaItem
import app.model.SectionType
import domain.VideoQuery
import kotlinx.collections.immutable.ImmutableList

/** A loaded CMS tab: whether it is enabled, its sections in order and its icon area. */
data class ChannelResult(
    val id: ChannelId,
    val enabled: Boolean,
    val sectionResults: ImmutableList<SectionResult>,
    val iconTemplate: IconTemplate,
    val icons: ImmutableList<CMSIconUi>,
)

/**
 * One loaded section: type is the kind of its items, layout its template; page, pageSize and total
 * are those of the page its content came from.
 */
data class SectionResult(
    val id: String,
    val title: String,
    val type: Category,
    val layout: SectionType,
    val content: Any,
    val showMore: Boolean,
    val pageSize: Int,
    val page: Int,
    val total: Int,
    val titleVisible: Boolean = true,
    val refreshButton: Boolean = false,
    val moreButton: Boolean = false,
    val channel: ChannelId = ChannelId("", "", ""),
    val subtitle: String? = null,
    val highlighted: Boolean = false,
) {
    val category: Category get() = type

    /** A section whose list came back empty shows nothing, not even its title. */
    val hidden: Boolean
        get() = when (content) {
            is VideoSection -> content.videos.isEmpty()
            is ComicSection -> content.comics.isEmpty()
            is NovelSection -> content.novels.isEmpty()
            is RankingSection -> content.items.isEmpty()
            else -> false
        }

    fun showsTitle() = titleVisible

    /** The bottom row: "next batch" (refresh) and "more" buttons. */
    fun hasButtons() = refreshButton || moreButton

    /** Whether ranking tab [index] shows "more", and its content (null past the last tab). */
    fun hasMoreAt(index: Int) = (content as? RankingSection)?.items?.getOrNull(index)?.showMore == true
    fun contentAt(index: Int) = (content as? RankingSection)?.items?.getOrNull(index)?.content
}

/** A section's videos and the query that fetched them. */
data class VideoSection(val videos: ImmutableList<MediaItem>, val query: VideoQuery?) {
    val query_: VideoQuery? = query
}

/** A section's comics and the query that fetched them. */
data class ComicSection(val comics: ImmutableList<CollectionItem>, val query: ComicListParams?)

/** A section's novels and the query that fetched them. */
data class NovelSection(val novels: ImmutableList<NovelInfo>, val query: NovelRequest?)

/** The ranking sections of a tab, shown together. */
data class RankingSection(val items: ImmutableList<RankingItem>) {
    val tabs get() = items
    val rankingCategories get() = items
}

/** One ranking of a RankingSection: its title, content and whether it shows "more". */
data class RankingItem(val title: String, val content: Any, val showMore: Boolean) {
    val label get() = title
}

/** Whether the channel shows its advertisement banner row (the tab's enabled flag). */
val ChannelResult.showAds: Boolean get() = enabled

/** The channel's sections, one list row each. */
val ChannelResult.rowList: ImmutableList<SectionResult> get() = sectionResults
