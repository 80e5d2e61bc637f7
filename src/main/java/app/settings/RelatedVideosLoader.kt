package app.settings

import ads.Prefs
import app.convert.countBannerTap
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
    override suspend fun invoke(scope: CoroutineScope) =
        countBannerTap(code) { KoinJavaComponent.get<Prefs>(Prefs::class.java).observe(it).value }
}
