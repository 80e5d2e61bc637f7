/*
 * Loads the CMS navigation list and builds per-channel section lists from the video, comic and
 * novel services, keeping results in memory for reuse. navigation() fetches the list once and
 * keeps it in navItems; loadChannel uses it to find the requested tab. loadChannel then fetches
 * all of the tab's sections at the same time, picking a random page for sections sorted randomly,
 * and merges all ranking sections into one. The result is stored in a per-channel state flow,
 * which loadChannel returns on later calls. updateSection reads that stored result, so it needs
 * loadChannel to have run first for the same id.
 */
package app.cms.channel

import app.cms.toHomeItem
import app.cms.toLandingItem
import app.cms.toNavItem
import app.cms.toSectionResult
import app.cms.toVideoQuery
import app.cms2.CmsApi
import app.comic.ComicRepository
import app.drawable.AppCenterRoute as AppCenterItem
import app.drawable.DiscoverRoute as CategoryItem
import app.drawable.ChannelConfig
import app.drawable.ChannelId
import app.drawable.ChannelResult
import app.drawable.ChannelState
import app.drawable.ComicSection
import app.drawable.GameRoute as GameItem
import app.drawable.AccountRoute as MyItem
import app.drawable.NavRoute as NavItem
import app.drawable.NovelSection
import app.drawable.RankingItem
import app.drawable.RankingSection
import app.drawable.SectionResult
import app.drawable.VideoSection
import app.model.Category
import app.model.CMSSection
import app.model.Pagination
import app.model.SectionType
import app.novel.NovelRepository
import app.remote.AccountService as NovaRemoteDataSource
import app.remote.fetchNavigation
import app.settings2.NavCategory
import app.settings2.SettingsCache
import app.settings2.SettingsRepository
import com.evtanex.nova.core.logging.NovaLogger
import domain.ApiClient
import domain.ConfigProvider
import domain.VideoDataSource
import domain.fetchAccessToken as fetchCmsConfig
import java.io.IOException
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.withContext
import navigation.ApiClient as NavApiClient
import org.slf4j.Logger
import app.announcement2.ServiceHolder
import kotlin.coroutines.cancellation.CancellationException

class CmsRepository(
    private val appConfig: NovaRemoteDataSource,
    private val channelApi: ApiClient,
    private val converter: ConfigProvider,
    internal val videoService: VideoDataSource,
    internal val comicService: ComicRepository,
    internal val novelService: NovelRepository,

    private val appSettings: ServiceHolder,
    private val navSaver: NavApiClient,
    internal val cmsSource: SettingsRepository,
): CmsApi {

    internal val logger: Logger by NovaLogger()

    /**
     * Holds one state flow per channel, created on first access with a null value. The value stays
     * null until loadChannel stores a result.
     */
    private val channelResults = mutableMapOf<ChannelId, MutableStateFlow<ChannelResult?>>()

    /**
     * Set only by loadNavigationList after a successful fetch. An empty list is non-null, so it is
     * kept and navigation() does not fetch again.
     */
    private var navItems: List<NavItem>? = null

    private fun channelStateFor(id: ChannelId) = channelResults.getOrPut(id) { MutableStateFlow(null) }

    /** The navigation list, loaded once and then reused (the channels and the home feed read it). */
    suspend fun navigation(): List<NavItem> = navItems ?: loadNavigationList()

    @Throws(IOException::class)
    override suspend fun loadNavigationList(): List<NavItem> {
        try {
            // Reads the "cms-version" setting, with a default of 7, and takes the first value the
            // flow emits. That value is matched to the ChannelConfig entry with the same version.
            // If no entry matches or the flow emits nothing, V7 is used.
            val cmsVersion = cmsSource.getIntegerByKey("cms-version", 7)
                .map { version -> ChannelConfig.entries.firstOrNull { it.version == version } }
                .firstOrNull() ?: ChannelConfig.V7
            val config = channelApi.fetchCmsConfig()
            val navList = appConfig.fetchNavigation(config, cmsVersion).map { it.toNavItem(converter) }
            if (navList.isNotEmpty()) {
                logger.debug("NAV清單:")
                // Records each nav item's category in SettingsCache under its id. Only the five
                // kinds matched below write an entry.
                navList.forEach { nav ->
                    when (nav) {
                        is ChannelState -> {
                            SettingsCache.entries[nav.id] = NavCategory.CMS
                            logger.debug("Nav.CMS: ${nav.title}")
                        }
                        is CategoryItem -> {
                            SettingsCache.entries[nav.id] = NavCategory.FAV
                            logger.debug("Nav.Discover: ${nav.title}")
                        }
                        is GameItem -> {
                            SettingsCache.entries[nav.id] = NavCategory.BET
                            logger.debug("Nav.Game: ${nav.title}")
                        }
                        is AppCenterItem -> {
                            SettingsCache.entries[nav.id] = NavCategory.DOWNLOAD
                            logger.debug("Nav.AppCenter: ${nav.title}")
                        }
                        is MyItem -> {
                            SettingsCache.entries[nav.id] = NavCategory.MY_PROFILE
                            logger.debug("Nav.My: ${nav.title}")
                        }
                    }
                }
                // Only the first CMS channel's tabs are saved, even if there are several.
                val cmsNav = navList.filterIsInstance<ChannelState>().firstOrNull()
                if (cmsNav != null) {
                    navSaver.save(cmsNav.tabs)
                }
            } else {
                logger.error("NAV清單為空")
            }
            navItems = navList
            return navList
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    @Throws(IOException::class)
    override suspend fun loadChannel(
        id: ChannelId,
        refresh: Boolean
    ): ChannelResult? {
        // A stored result is returned without any network call unless refresh is true.
        val cached = channelStateFor(id).value
        if (cached != null && !refresh) {
            return cached
        }
        val navList = navigation()
        // The id gives two lookups: navId picks the CMS nav item and tabId picks a tab inside it.
        // If either is missing, NoSuchElementException is thrown.
        val channel = ((navList.filterIsInstance<ChannelState>().find { it.id == id.navId })
            ?: throw NoSuchElementException("CMSChannelResult not found"))
        val tab = (channel.tabs.find { it.id == id.tabId }
            ?: throw NoSuchElementException("CMSChannelResult not found"))
        // Random tabs list their sections by descending seqno; ties among sections without a
        // header or footer type fall in random order.
        val sections = if (tab.random) tab.sections.sortedWith(ComparatorChain(compareByDescending<CMSSection> { it.seqno }, 0)) else tab.sections
        val start = System.currentTimeMillis()
        // Each section is fetched in its own async on the Default dispatcher, and awaitAll keeps
        // the results in section order. If any fetch throws, the whole load fails, because the
        // error escapes withContext. Failures while picking a random page are caught inside the
        // resolve functions and do not stop the load.
        val loaded: List<SectionResult?> = withContext(Dispatchers.Default) {
            sections.map { section ->
                async {
                    when (section.type) {
                        Category.LongVideo, Category.ShortVideo ->
                            section.toSectionResult(section.resolveRandomVideoPage(this@CmsRepository))
                        Category.Comic ->
                            section.toSectionResult(section.resolveRandomComicPage(this@CmsRepository))
                        Category.Novel ->
                            section.toSectionResult(section.resolveRandomNovelPage(this@CmsRepository))
                        else -> null
                    }
                }
            }.awaitAll()
        }
        val end = System.currentTimeMillis()
        // Sections of other categories produced null and are dropped here. Each remaining result
        // is tagged with the channel id.
        val results = loaded.filterNotNull().map { it.copy(channel = id) }.toPersistentList()
        
        logger.debug("查詢頻道(${id.name})完成，共${results.size}有效區域 花費(${(end - start).toDuration(DurationUnit.MILLISECONDS)})...")
        
        logger.debug("開始聚合頻道排行榜...")
        // All ranking results are merged into one, placed where the first ranking was. Example:
        // [Video, RankA, Video, RankB] gives rankingIndex 1 and the non-ranking list [Video,
        // Video]. Inserting at index 1 gives [Video, Merged(RankA, RankB), Video]. The index is
        // always valid, because every entry before the first ranking is a non-ranking one.
        val sectionResults = if (results.isNotEmpty() && results.any { it.layout == SectionType.Ranking }) {
            val rankings = results.filter { it.layout == SectionType.Ranking }
            val rankingIndex = results.indexOfFirst { it.layout == SectionType.Ranking }
            logger.debug("區域裡面有${rankings.size}個 排行榜樣板, 準備開始聚合...")
            val firstRanking = rankings.first()
            val rankingSection = RankingSection(
                rankings.map { RankingItem(it.title, it.content, it.showMore) }.toPersistentList()
            )
            // The merged entry keeps the first ranking's id and title. showMore is true if any
            // ranking had it set.
            val mergedRanking = firstRanking.copy(
                layout = SectionType.Ranking,
                showMore = rankings.any { it.showMore },
                content = rankingSection
            )
            results.filter { it.layout != SectionType.Ranking }.toMutableList().also { it.add(rankingIndex, mergedRanking) }.toPersistentList()
        } else {
            logger.debug("區域裡面沒有排行榜樣板")
            results
        }
        logger.debug("聚合頻道排行榜完成...")

        val result = ChannelResult(
            id,
            tab.enabled,
            sectionResults,
            tab.iconUiTemplate,
            tab.iconUis.toPersistentList(),
        )
        // Storing the result here is what lets later loadChannel calls and updateSection find it.
        channelStateFor(id).value = result
        return result
    }

    override suspend fun updateSection(id: ChannelId, sectionId: String): ChannelResult? {
        // Throws if loadChannel has not yet produced a result for this id.
        var current = channelStateFor(id).value
            ?: throw NoSuchElementException("CMSChannelResult not found")
        val oldList = current.sectionResults
        val oldSection = oldList.find { it.id == sectionId }
        val index = oldList.indexOfFirst { it.id == sectionId }
        if (oldSection == null) {
            throw NoSuchElementException("CMSSectionResult not found")
        }
        // 下一頁超出總筆數時回到第一頁
        val newPage = if (oldSection.pageSize * oldSection.page >= oldSection.total) {
            1
        } else {
            oldSection.page + 1
        }
        val content = oldSection.content
        val newSection = when (content) {
            is VideoSection -> {
                // A section whose query is null fails with IllegalStateException, and the stored
                // result is left unchanged.
                val vq = content.query
                    ?: error("Required value was null.")
                val req = vq.copy(page = newPage)
                // Which service call is used depends on the section's type, not on the content
                // class. LongVideo calls getVideos; every other video type calls getShortVideos.
                val response = if (Category.LongVideo == oldSection.type) {
                    videoService.getVideos(req)
                } else {
                    videoService.getShortVideos(req)
                }
                // Items are shuffled, and page, pageSize and total are taken from the response.
                // The next updateSection call then works out its page from the values the server
                // returned.
                oldSection.copy(
                    content = content.copy(
                        videos = response.items.shuffled().toPersistentList()
                    ),
                    pageSize = response.pageSize,
                    page = response.current,
                    total = response.total.toInt()
                )
            }
            is ComicSection -> {
                val cq = content.query
                    ?: error("Required value was null.")
                val req = cq.copy(page = newPage)
                val response = comicService.getComics(req)
                oldSection.copy(
                    content = content.copy(
                        comics = response.items.shuffled().toPersistentList()
                    ),
                    pageSize = response.pageSize,
                    page = response.current,
                    total = response.total.toInt()
                )
            }
            is NovelSection -> {
                val nq = content.query
                    ?: error("Required value was null.")
                val req = nq.copy(page = newPage)
                val response = novelService.fetchComics(req)
                oldSection.copy(
                    content = content.copy(
                        novels = response.items.shuffled().toPersistentList()
                    ),
                    pageSize = response.pageSize,
                    page = response.current,
                    total = response.total.toInt()
                )
            }
            else -> {
                // Content of other kinds is not paged. current is returned as it was, and nothing
                // is stored.
                null
            }
        }
        if (newSection != null) {
            // The new section replaces the old one at the same index, so section order stays the
            // same.
            val updatedList = oldList.toMutableList().apply {
                removeAt(index)
                add(index, newSection)
            }
            current = current.copy(sectionResults = updatedList.toPersistentList())
            channelStateFor(id).value = current
        }
        return current
    }

    /**
     * Picks the page counter that matches the section type. Any failure, including nextInt
     * throwing when a section has less than one full page, gives page 1. CancellationException is
     * rethrown so that coroutine cancellation still works.
     */
    override suspend fun countPagesByType(section: CMSSection): Int {
        return try {
            when (section.type) {
                Category.LongVideo, Category.ShortVideo -> countVideoPages(section)
                Category.Comic -> countComicPages(section)
                Category.Novel -> countNovelPages(section)
                else -> 1
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            logger.error("計算隨機頁數失敗, 使用預設頁數1 (" + e.localizedMessage)
            1
        }
    }

    override suspend fun countVideoPages(section: CMSSection): Int {
        val query = section.toVideoQuery()
        val count = when (section.type) {
            Category.LongVideo -> videoService.getVideos(section.toVideoQuery()).total
            Category.ShortVideo -> videoService.getShortVideos(section.toVideoQuery()).total
            else -> 1L
        }
        logger.debug("計算隨機頁數(${section.sectionId}), 總筆數 = $count")
        // totalPages is the whole number of full pages. It sets the upper bound for the random
        // page chosen below.
        val totalPages = (count / query.pageSize).toInt()
        logger.debug("計算隨機頁數(${section.sectionId}), 分頁大小 = ${query.pageSize}, 總頁數 = ${totalPages}")
        // count / pageSize truncates. For example, 95 items at 20 per page give totalPages 4, so
        // the result is 1 to 4. With fewer than one full page, totalPages is 0 and nextInt throws,
        // and callers then fall back to page 1.
        return Random(System.currentTimeMillis()).nextInt(1, totalPages + 1)
    }

    override suspend fun countComicPages(section: CMSSection): Int {
        val item = section.toLandingItem()
        // Asks for the count only. countOnly is set back to false for the real fetch in
        // resolveRandomComicPage.
        val count = comicService.getComics(item.copy(countOnly = true)).total
        logger.debug("計算隨機頁數(${section.sectionId}), 總筆數 = $count")
        // Uses the same truncating rule as the video counter, with item.count as the page size.
        // With fewer items than one page, totalPages is 0, nextInt throws, and the caller falls
        // back to page 1.
        val totalPages = (count / item.count).toInt()
        logger.debug("計算隨機頁數(${section.sectionId}), 分頁大小 = ${item.count}, 總頁數 = ${totalPages}")
        return Random(System.currentTimeMillis()).nextInt(1, totalPages + 1)
    }

    override suspend fun countNovelPages(section: CMSSection): Int {
        val item = section.toHomeItem()
        val count = novelService.fetchComics(item).total
        logger.debug("計算隨機頁數(${section.sectionId}), 總筆數 = $count")
        // Uses the same truncating rule, with the query's pageSize. A result of 0 pages makes
        // nextInt throw, and the caller then uses page 1.
        val totalPages = (count / item.pageSize).toInt()
        logger.debug("計算隨機頁數(${section.sectionId}), 分頁大小 = ${item.pageSize}, 總頁數 = ${totalPages}")
        return Random(System.currentTimeMillis()).nextInt(1, totalPages + 1)
    }
}

/**
 * A random page is chosen only when orderBy starts with "random"; otherwise page 1 is fetched.
 * countPagesByType already turns failures into 1, so the catch here mainly passes cancellation
 * through.
 */
private suspend fun CMSSection.resolveRandomVideoPage(cms: CmsRepository): Pagination<*> {
    var page = 1
    val reqs = this.toVideoQuery()
    if (reqs.orderBy?.startsWith("random") == true) {
        try {
            page = cms.countPagesByType(this)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            cms.logger.warn("計算隨機頁數失敗, 使用預設頁數1 (${e.localizedMessage})")
        }
    }
    cms.logger.debug("計算隨機頁數(${this.sectionId}) 分頁 = $page")
    return if (Category.LongVideo == this.type) {
        cms.videoService.getVideos(reqs.copy(page = page))
    } else {
        cms.videoService.getShortVideos(reqs.copy(page = page))
    }
}

/**
 * Calls countComicPages directly. The catch here is what turns a failed count, or a count of zero
 * pages, into page 1.
 */
private suspend fun CMSSection.resolveRandomComicPage(cms: CmsRepository): Pagination<*> {
    var page = 1
    val reqs = this.toLandingItem()
    if (reqs.sortBy?.startsWith("random") == true) {
        try {
            page = cms.countComicPages(this)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            cms.logger.warn("計算隨機頁數失敗, 使用預設頁數1 (${e.localizedMessage})")
        }
    }
    // countOnly is forced to false so that the items themselves are returned, not just the total.
    return cms.comicService.getComics(reqs.copy(page = page, countOnly = false))
}

/**
 * Uses the same flow as the comic resolver. A random page is chosen only for a sortBy starting
 * with "random", and any failure other than cancellation leaves the page at 1.
 */
private suspend fun CMSSection.resolveRandomNovelPage(cms: CmsRepository): Pagination<*> {
    var page = 1
    val reqs = this.toHomeItem()
    if (reqs.sortBy?.startsWith("random") == true) {
        try {
            page = cms.countNovelPages(this)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            cms.logger.warn("計算隨機頁數失敗, 使用預設頁數1 (${e.localizedMessage})")
        }
    }
    return cms.novelService.fetchComics(reqs.copy(page = page))
}
