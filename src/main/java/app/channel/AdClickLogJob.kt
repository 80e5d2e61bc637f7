package app.channel

import app.prefs.CommonHelpers
import app.remote.AccountService
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.Continuation

/**
 * A CMS icon (金剛區) was tapped: the Oholo event log is sent with the member's token
 * (CommonHelpers.sendAdvertisementLog; without [x] and [y] it logs the icon section). A failure is
 * only logged, so the tap goes on.
 */
class AdClickLogJob(
    private val x: Int?,
    private val y: Int?,
    private val viewModel: ChannelViewModel,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val service = KoinJavaComponent.get<AccountService>(AccountService::class.java)
            val settings = KoinJavaComponent.get<SettingsRepository>(SettingsRepository::class.java)
            CommonHelpers.sendAdvertisementLog(service, settings.fetchAccessToken(), x, y)
        } catch (e: Throwable) {
            viewModel.logger.error("金剛區點擊紀錄失敗(${e.localizedMessage})")
        }
    }
}
