package usecase

import app.model.AppInfo
import app.remote.AccountService
import app.remote.ApiRequests
import com.evtanex.nova.data.json.FeedbackRequestBody
import domain.ApiClient

/**
 * Sends a comment on a video to customer service (POST kefu/kefu_work_order), the only place the
 * server takes the member's text; once sent, it joins the video's comments.
 */
class SendCommentUseCase(
    private val accountService: AccountService,
    private val apiClient: ApiClient,
    private val appInfo: AppInfo,
    private val getComments: GetCommentsUseCase,
) {
    suspend operator fun invoke(videoId: String, comment: String) {
        val token = apiClient.fetchToken(false)
        val body = FeedbackRequestBody(
            version = appInfo.version.toString(),
            description = "[VIDEO COMMENT] $videoId $comment",
            device = appInfo.deviceName,
            userId = accountService.getProfile(token).id,
            os = "android",
            functionId = 2
        )
        ApiRequests.submitFeedback(accountService, token, body)
        getComments.add(videoId, comment)
    }
}
