package app.launch

import domain.fetchAccessToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The landing link: the first landing domain promoted for the agent's invite code goes to onLink;
 * a failure goes to onError.
 */
class LandingLinkLoader(
    private val viewModel: LaunchViewModel,
    private val onError: (Throwable) -> Unit,
    private val onLink: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val token = viewModel.handleHolder.apiClient.fetchAccessToken()
            val link = viewModel.stationInfoRepository.getPromotedDomainName(token, 1, 20, viewModel.agentInviteCode)
            if (link != null) onLink(link)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }
}
