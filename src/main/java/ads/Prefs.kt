package ads

import advertisement.material.OholoApi
import advertisement.material.getAdConfig
import advertisement.material.getDisplayDuration
import app.ads.AdConfig
import app.ads.AdRequest
import app.banner.BannerData
import app.banner.SourceType
import app.banner.TargetType
import app.model.Pagination
import app.remote.RemoteRepository
import app.remote.RetrofitProvider
import app.remote.throwOnError
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterial
import com.evtanex.nova.feature.advertisement.data.json.OholoMaterialResponse
import domain.ConfigProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import java.io.File

/**
 * The Oholo ad materials as banners: load fetches one page of a placement, observe gives the
 * active banners last loaded for a placement (empty until a load).
 */
class Prefs(
    private val remote: RemoteRepository,
    private val retrofit: RetrofitProvider,
    private val config: ConfigProvider,
) {
    private val sections = mutableMapOf<AdConfig, MutableStateFlow<ImmutableList<BannerData>>>()

    private fun section(placement: AdConfig) = synchronized(sections) {
        sections.getOrPut(placement) { MutableStateFlow(persistentListOf()) }
    }

    fun observe(placement: AdConfig): StateFlow<ImmutableList<BannerData>> = section(placement)

    suspend fun load(request: AdRequest): Pagination<BannerData> {
        val api = retrofit.createRetrofit(remote.resolveHost()).create(OholoApi::class.java)
        val response = api.fetchOholoMaterial(request.placement.bannerNo, request.page, request.pageSize) as OholoMaterialResponse
        response.throwOnError()
        val banners = response.data.orEmpty().map { it.toBanner() }
        banners.groupBy { it.adConfig }.forEach { (placement, list) ->
            section(placement).value = list.filter { it.isActive() }.toImmutableList()
        }
        val page = response.pageResult
        return Pagination(page?.page ?: request.page, (page?.total ?: banners.size).toLong(), page?.pageSize ?: request.pageSize, banners)
    }

    private fun OholoMaterial.toBanner() = BannerData(
        id.toString(),
        oholoerName.toString(),
        getAdConfig(checkNotNull(siteType)),
        name.toString(),
        autoClose == 1,
        filterSectionIds.orEmpty(),
        config.previewDomain.map { domain -> "https://${domain?.value}/$iconPath" },
        MutableStateFlow<File?>(null),
        link ?: "",
        if (linkType == 2) SourceType.External else SourceType.Internal,
        if (internalType == 2) TargetType.Game else TargetType.Nav,
        internalId ?: "",
        gamePlatform,
        gameTypeId,
        getDisplayDuration(this),
        siteId ?: "",
        startAt?.let { runCatching { DATE.parseLocalDateTime(it) }.getOrNull() },
        endAt?.let { runCatching { DATE.parseLocalDateTime(it) }.getOrNull() },
        direction,
    )

    private companion object {
        val DATE = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
    }
}
