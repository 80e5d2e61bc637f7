package usecase

import app.model.AppInfo
import app.remote.AccountService
import app.remote.ApiRequests
import com.evtanex.nova.data.json.FeedbackRequestBody
import domain.ApiClient

/** Reports a video with the member's reason, as a work order to customer service (POST kefu/kefu_work_order). */
class ReportVideoUseCase(
    private val accountService: AccountService,
    private val apiClient: ApiClient,
    private val appInfo: AppInfo,
) {
    suspend operator fun invoke(videoId: String, reason: String) {
        val token = apiClient.fetchToken(false)
        val body = FeedbackRequestBody(
            version = appInfo.version.toString(),
            description = "[VIDEO REPORT] $videoId $reason",
            device = appInfo.deviceName,
            userId = accountService.getProfile(token).id,
            os = "android",
            functionId = 1
        )
        ApiRequests.submitFeedback(accountService, token, body)
    }
}
