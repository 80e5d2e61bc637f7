package usecase

import app.remote.AccountService
import domain.ApiClient
import domain.VideoQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether the member has bought the video: it is on their buy history. */
class ObservePurchaseUseCase(private val accountService: AccountService, private val apiClient: ApiClient) {
    operator fun invoke(videoId: String): Flow<Boolean> = flow {
        val bought = accountService.videoPage(apiClient, VideoQuery(1, 1, videoId), bought = true)
        emit(bought.items.any { it.id == videoId })
    }
}
