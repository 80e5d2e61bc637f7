package advertisement.material

import app.develop.ui.formatFileSize as B
import android.support.v4.media.session.b_2.o
import app.addata.AdRequest
import app.addata.DownloadSuccess
import app.ads.AdConfig
import app.banner.BannerData
import app.ads.ConvertResult
import app.ads.InternalType
import app.ads.LinkType
import app.api.fetchAdMaterials
import app.api.requestAds
import app.announcement2.DateParser
import app.model.ErrorEvent
import app.model.FilterSectionId
import app.model.IconUiType
import app.model.Pagination
import app.remote.AccountService
import app.settings2.SettingsRepository
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterial
import domain.ApiClient
import domain.ConfigProvider
import domain.DebugLogger
import domain.MediaStore2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * Keeps one icon flow per material and one banner-list flow per AdConfig in concurrent maps, so
 * a material's icon flow is shared by every page that lists it.
 */
class AdMaterialRepository(
    private val dataSource: AccountService,
    private val remoteConfig: ConfigProvider,
    private val responseSource: ApiClient,
    private val scheduler: SettingsRepository,
    private val downloader: MediaStore2,
    private val eventBus: DebugLogger,
) {
    /**
     * Gets one entry per completed network download; cache hits and failures add nothing.
     */
    private val loadedAds = Collections.synchronizedList(mutableListOf<DownloadSuccess>())

    /**
     * A dictionary that saves the [kotlinx.coroutines.flow.StateFlow] of the downloaded icon file of each material.
     * Each [kotlinx.coroutines.flow.StateFlow] is updated once [downloadIcon] runs for that material.
     */
    private val materialFlows: ConcurrentMap<ConvertResult, MutableStateFlow<File?>> = ConcurrentHashMap()

    /**
     * A dictionary saves [kotlinx.coroutines.flow.StateFlow] of each [AdConfig].
     *
     * [AdConfig] is the client-defined identity of a type of underlying advertisement configuration that would be shown on specific page.
     */
    private val sectionFlows: ConcurrentMap<AdConfig, MutableStateFlow<PersistentList<BannerData>>> = ConcurrentHashMap()

    // Any failure is reported to the event bus and null is returned.
    private suspend fun downloadIcon(material: OholoMaterial): File? {
        // Every throw below, including the checkNotNull and !! checks, ends in the catch and
        // returns null.
        return try {
            val previewDomain = remoteConfig.previewDomain.first()?.value
            // A null siteType throws IllegalStateException here, before any network work.
            val adConfig = checkNotNull(material.siteType?.let { getAdConfig(it) })

            if (previewDomain == null) {
                throw Exception("preview domain is null!")
            }

            val downloadUrl = "https://$previewDomain/${material.iconPath}"

            // Only the last segment of the icon path is used as the cache file name.
            val fileName = getIconFileName(material)
            val file = File(downloader.context.cacheDir, fileName)
            val materialId = ConvertResult(material.id!!)
            // A cached file is published and returned without downloading, even when no flow
            // existed yet for this id.
            if (file.exists()) {
                materialFlows.getOrPut(materialId) {
                    MutableStateFlow<File?>(null)
                }.value = file

                logger.trace("略過下載廣告圖片(${adConfig.title}) 檔案位置(${file.absolutePath}), id = $materialId, OSS = $downloadUrl")
                return file
            }

            val startTime = System.currentTimeMillis()
            val iconFlow = materialFlows.getOrPut(materialId) {
                MutableStateFlow<File?>(null)
            }
            // Reset so collectors see no file while this download is in flight.
            iconFlow.value = null
            logger.trace("下載廣告圖片(${adConfig.title}) $downloadUrl...")

            // The picture hosts come with the CDN check, which may still run beside the launch's ad loads.
            val downloadDomains = remoteConfig.downloadDomains.filterNotNull().first { it.isNotEmpty() }
            // The file name matches the one used for the cache lookup.
            val result = downloader.download(
                downloadDomains.toImmutableList(),
                material.iconPath.toString(),
                getIconFileName(material),
            )
            // The file is published only after download returns without throwing.
            iconFlow.value = file
            logger.trace("下載廣告圖片完成, id($materialId), (${adConfig.title}) 大小(${B(result.size)}) $downloadUrl")
            loadedAds.add(
                DownloadSuccess(
                    adConfig,
                    downloadUrl,
                    result.size,
                    (System.currentTimeMillis() - startTime).milliseconds,
                    LocalDateTime(),
                )
            )
            // For splash ads getDisplayDuration throws if playTime is null, which turns the whole
            // call into a reported failure.
            if (AdConfig.AppSplash == adConfig) {
                material.link
                getDisplayDuration(material)
                logger.trace("更新啟動頁廣告快取完成, id = $materialId, OSS = $downloadUrl")
            }
            file
        } catch (e: Throwable) {
            eventBus.report(ErrorEvent(IconUiType.Advertisement, e, null))
            null
        }
    }

    suspend fun loadAds(targetId: Int?, siteId: Int?) {
        val token = o(responseSource)
        dataSource.requestAds(token, targetId, siteId)
    }

    suspend fun fetchMaterials(
        request: AdRequest,
        concurrentEnabled: Boolean,
    ): Pagination<BannerData> {
        // Download ads from API
        val materialsResponse = dataSource.fetchAdMaterials(request)

        // Either waits for each icon download on the main dispatcher, or starts it in a detached scope.
        materialsResponse.data?.forEach { material ->
            if (concurrentEnabled) {
                // Downloads run one after another, and fetchMaterials returns only after all of
                // them finish.
                withContext(Dispatchers.Main) {
                    downloadIcon(material)
                }
            } else {
                // Each download runs in a new scope not tied to the caller, and imageCache
                // swallows anything uncaught; banners are built before these finish, so their icon
                // flows may still hold null.
                CoroutineScope(EmptyCoroutineContext).launch(imageCache) {
                    downloadIcon(material)
                }
            }
        }

        // Missing page info throws to the caller after downloads have already been started.
        val page = checkNotNull(materialsResponse.pageResult?.page)
        val pageSize = checkNotNull(materialsResponse.pageResult?.pageSize)
        val total = checkNotNull(materialsResponse.pageResult?.total)

        val banners = materialsResponse.data?.map { material ->
            val adConfig = checkNotNull(material.siteType?.let { getAdConfig(it) })
            // A null linkType throws; unrecognised codes map to Unknown.
            val linkType = checkNotNull(material.linkType?.let {
                when (it) {
                    1 -> LinkType.Internal
                    2 -> LinkType.External
                    else -> LinkType.Unknown
                }
            })
            // Unrecognised codes fall back to Nav; only null throws.
            val internalType = checkNotNull(material.internalType?.let {
                when (it) {
                    1 -> InternalType.Nav
                    2 -> InternalType.Game
                    else -> InternalType.Nav
                }
            })
            // Unlike downloadIcon, a null id does not throw here; it is turned into its string
            // form.
            val materialId = ConvertResult(material.id.toString())
            val name = material.name.toString()
            val autoClose = material.autoClose == 1
            val oholoerName = material.oholoerName.toString()
            val filterSectionIds = material.filterSectionIds?.map { FilterSectionId(it) } ?: emptyList()
            // This is a flow, so the URL follows later changes to the preview domain.
            val iconUrl = remoteConfig.previewDomain.map { domain ->
                "https://${domain?.value}/${material.iconPath}"
            }
            val link = material.link ?: ""
            val internalId = material.internalId ?: ""
            val gamePlatform = material.gamePlatform
            val gameTypeId = material.gameTypeId
            val displayDuration = getDisplayDuration(material)
            val siteId = material.siteId ?: ""
            // An unparseable date becomes null instead of failing the page.
            val startAt = material.startAt?.let {
                try {
                    DateParser.parse(it)
                } catch (e: Throwable) {
                    null
                }
            }
            val endAt = material.endAt?.let {
                try {
                    DateParser.parse(it)
                } catch (e: Throwable) {
                    null
                }
            }
            val direction = material.direction
            // Uses the same map entry as downloadIcon, so the banner picks up the icon whichever
            // side runs first.
            val iconFlow = materialFlows.getOrPut(materialId) {
                MutableStateFlow<File?>(null)
            }
            BannerData(
                materialId.value,
                oholoerName,
                adConfig,
                name,
                autoClose,
                filterSectionIds,
                iconUrl,
                iconFlow,
                link,
                linkType,
                internalType,
                internalId,
                gamePlatform,
                gameTypeId,
                displayDuration,
                siteId,
                startAt,
                endAt,
                direction,
            )
        } ?: emptyList()

        // Pagination carries every banner, including inactive ones; only the section flows are
        // filtered.
        val pagination = Pagination(page, total, pageSize, banners)
        // Only sections present in this page are replaced; others keep their previous list.
        banners.groupBy { it.adConfig }.forEach { (adConfig, sectionBanners) ->
            val activeBanners = sectionBanners.filter { it.isActive() }.toPersistentList()
            sectionFlows.getOrPut(adConfig) {
                MutableStateFlow(emptyList<BannerData>().toPersistentList())
            }.value = activeBanners
        }
        return pagination
    }

    /** The active banners of [adConfig] as the last page that held it left them; empty until then. */
    fun observe(adConfig: AdConfig): StateFlow<ImmutableList<BannerData>> =
        sectionFlows.getOrPut(adConfig) { MutableStateFlow(persistentListOf()) }

    /** One page of materials as banners; each banner's icon flow takes its file once the detached download ends. */
    suspend fun load(request: AdRequest): Pagination<BannerData> = fetchMaterials(request, false)
}
