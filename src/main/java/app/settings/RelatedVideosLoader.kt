package app.settings

import ads.Prefs
import app.ads.AdConfig
import app.prefs.CommonHelpers
import app.remote.AccountService
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.Continuation

/**
 * A tapped banner of the settings page (material [code]) is counted, as PaymentClickLambda's
 * ConvertCoroutine counts the wallet's: the Oholo event log gets its material and site with the
 * member's token. A banner no longer among the loaded ones, or a failure, logs nothing more.
 */
@Suppress("UNUSED_PARAMETER")
class RelatedVideosLoader(
    private val code: String,
    private val source: Flow<String>,
    private val viewModel: SettingsViewModel,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ads = KoinJavaComponent.get<Prefs>(Prefs::class.java)
        val banner = AdConfig.entries.firstNotNullOfOrNull { p -> ads.observe(p).value.firstOrNull { it.code == code } } ?: return
        try {
            val service = KoinJavaComponent.get<AccountService>(AccountService::class.java)
            val settings = KoinJavaComponent.get<SettingsRepository>(SettingsRepository::class.java)
            CommonHelpers.sendAdvertisementLog(service, settings.fetchAccessToken(), code.toIntOrNull(), banner.siteId.toIntOrNull())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
