package usecase

import app.model.AppInfo
import app.remote.AccountService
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
        submitWorkOrder(accountService, apiClient, appInfo, "[VIDEO COMMENT] $videoId $comment", functionId = 2)
        getComments.add(videoId, comment)
    }
}
