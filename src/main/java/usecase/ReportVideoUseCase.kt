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
    suspend operator fun invoke(videoId: String, reason: String) =
        submitWorkOrder(accountService, apiClient, appInfo, "[VIDEO REPORT] $videoId $reason", functionId = 1)
}

/** Sends [description] to customer service as the member's work order (POST kefu/kefu_work_order). */
internal suspend fun submitWorkOrder(
    accountService: AccountService,
    apiClient: ApiClient,
    appInfo: AppInfo,
    description: String,
    functionId: Int,
) {
    val token = apiClient.fetchToken(false)
    val body = FeedbackRequestBody(
        version = appInfo.version.toString(),
        description = description,
        device = appInfo.deviceName,
        userId = accountService.getProfile(token).id,
        os = "android",
        functionId = functionId
    )
    ApiRequests.submitFeedback(accountService, token, body)
}
