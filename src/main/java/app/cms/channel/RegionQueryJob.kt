/*
 * Builds one SectionResult for a CMS section by fetching a page of videos, comics or novels,
 * chosen by the section's category. Every branch wraps the page data as a persistent list in a
 * category-specific section, then copies the CMS flags, template and paging numbers into
 * SectionResult. Only the video branch can shuffle, times the query and checks for an empty page.
 */
package app.cms.channel

import app.drawable.ComicSection
import app.drawable.NovelSection
import app.drawable.SectionResult
import app.drawable.VideoSection
import app.model.CMSSection
import app.model.Category
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every failure other than cancellation is logged and turned into null instead of thrown, so callers receive a nullable
 * SectionResult.
 */
internal suspend fun CmsRepository.queryRegion(cms: CMSSection) = try {
    // 區域資訊
    val startTime = System.currentTimeMillis()
    // Local copy for the try body; the catch block reads the repository's logger property itself.
    val logger = logger
    val regionName = cms.title
    val category = cms.type // 查詢區域開始...

    logger.debug("查詢區域中($regionName, (${category.name}))...${Thread.currentThread().name}")

    // LongVideo and ShortVideo share the video branch, Comic has its own, and every other category
    // falls to the novel branch.
    when (category) {
        Category.LongVideo, Category.ShortVideo -> {
            // 查詢影片區域
            val moreResult = when {
                // Only the exact string random shuffles; both branches make the same fetch and
                // differ only in the order of data.
                cms.videoSortBy == "random" -> {
                    val resultSet = resolveRandomVideoPage(cms)

                    // copy keeps page, pageSize and total and replaces only data.
                    resultSet.copy(data = shuffledCopy(resultSet.data))
                }

                else -> resolveRandomVideoPage(cms)
            }.run { copy(data = data.toPersistentList()) }


            // Elapsed wall-clock time as a Duration string, e.g. 1500 ms prints as 1.5s.
            val elapsedTimeMsg = (System.currentTimeMillis() - startTime)
                .let { it.toDuration(DurationUnit.MILLISECONDS).toString() }

            logger.debug("查詢區域($regionName)完成($elapsedTimeMsg)")

            when {
                // An empty page is only logged; the section is still returned with no items rather
                // than null.
                moreResult.data.isEmpty() -> logger.error("查詢區域($regionName)異常，影片為空 => $cms")
                else -> moreResult.data.forEach {
                    logger.debug("影片(${it.title})")
                }
            }

            // maxAmount takes the fetched page size, currentPage takes its page number, and total
            // is converted with toInt.
            VideoSection(moreResult.data, cms.toVideoItem()).let {
                SectionResult(
                    sectionId = cms.sectionId,
                    title = regionName,
                    category = category,
                    titleVisible = cms.titleVisible,
                    moreVisible = cms.moreVisible,
                    nextVisible = cms.nextVisible,
                    bottomMoreVisible = cms.bottomMoreVisible,
                    section = it,
                    template = cms.template,
                    maxAmount = moreResult.pageSize,
                    currentPage = moreResult.page,
                    total = moreResult.total.toInt()
                )
            }


        }

        Category.Comic -> {
            logger.debug("查詢漫畫區域中($regionName...")
            // Unlike the video branch, the page order is kept and an empty page is not reported.
            resolveRandomComicPage(cms).let { moreResult ->
                logger.debug("查詢漫畫區域(${regionName})完成")
                ComicSection(
                    moreResult.data.toPersistentList(),
                    cms.toLandingItem()
                ).let {
                    SectionResult(
                        sectionId = cms.sectionId,
                        title = regionName,
                        category = category,
                        titleVisible = cms.titleVisible,
                        moreVisible = cms.moreVisible,
                        nextVisible = cms.nextVisible,
                        bottomMoreVisible = cms.bottomMoreVisible,
                        section = it,
                        template = cms.template,
                        maxAmount = moreResult.pageSize,
                        currentPage = moreResult.page,
                        total = moreResult.total.toInt()
                    )
                }

            }
        }

        else -> {
            logger.debug("查詢小說區域中($regionName...")
            resolveRandomNovelPage(cms).let { moreResult ->
                logger.debug("查詢小說區域(${regionName})完成")
                NovelSection(moreResult.data.toPersistentList(), cms.toHomeItem()).let {
                    SectionResult(
                        sectionId = cms.sectionId,
                        title = regionName,
                        category = category,
                        titleVisible = cms.titleVisible,
                        moreVisible = cms.moreVisible,
                        nextVisible = cms.nextVisible,
                        bottomMoreVisible = cms.bottomMoreVisible,
                        section = it,
                        template = cms.template,
                        maxAmount = moreResult.pageSize,
                        currentPage = moreResult.page,
                        total = moreResult.total.toInt()
                    )
                }

            }

        }
    }

} catch (error: CancellationException) {
    // Rethrown before the Throwable catch so that cancelling the caller's scope, such as the one
    // in queryAllRegions, still stops this coroutine.
    throw error
} catch (error: Throwable) {//異常
    error.printStackTrace()
    logger.error("讀取區域影片失敗 (${error.localizedMessage})")
    logger.error("讀取區域影片失敗 $cms")
    // Returning null keeps the failure local, so sibling queries in queryAllRegions keep running.
    null
}
