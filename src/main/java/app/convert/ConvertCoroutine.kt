package app.convert

import app.ads.AdConfig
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
    override suspend fun invoke(scope: CoroutineScope) {
        val banner = AdConfig.entries.firstNotNullOfOrNull { p -> viewModel.convert(p).value.firstOrNull { it.code == code } } ?: return
        try {
            val service = KoinJavaComponent.get<AccountService>(AccountService::class.java)
            val settings = KoinJavaComponent.get<SettingsRepository>(SettingsRepository::class.java)
            CommonHelpers.sendAdvertisementLog(service, settings.fetchAccessToken(), code.toIntOrNull(), banner.siteId.toIntOrNull())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
