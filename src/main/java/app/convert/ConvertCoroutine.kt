package app.convert

import app.ads.AdConfig
import app.banner.BannerData
import app.prefs.CommonHelpers
import app.remote.AccountService
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * A tapped banner ([url], material [code]) is counted: the Oholo event log gets its material and
 * site (CommonHelpers.sendAdvertisementLog) with the member's token. A banner no longer among the
 * loaded ones, or a failure, logs nothing more, so the tap goes on.
 */
class ConvertCoroutine(val url: String, private val code: String, private val viewModel: ConvertViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = countBannerTap(code) { viewModel.convert(it).value }
}

/** Sends a tap on the banner of material [code] to the event log when it is among the [loaded] banners of some position. */
internal suspend fun countBannerTap(code: String, loaded: (AdConfig) -> List<BannerData>) {
    val banner = AdConfig.entries.firstNotNullOfOrNull { p -> loaded(p).firstOrNull { it.code == code } } ?: return
    try {
        val service = KoinJavaComponent.get<AccountService>(AccountService::class.java)
        val settings = KoinJavaComponent.get<SettingsRepository>(SettingsRepository::class.java)
        CommonHelpers.sendAdvertisementLog(service, settings.fetchAccessToken(), code.toIntOrNull(), banner.siteId.toIntOrNull())
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
