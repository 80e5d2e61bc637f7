package usecase

import app.remote.AccountService
import domain.ApiClient
import domain.VideoQuery

/** How many long videos match a query (GET video with only_count). */
class CountVideosUseCase(private val accountService: AccountService, private val apiClient: ApiClient) {
    suspend operator fun invoke(query: VideoQuery): Long =
        accountService.videoPage(apiClient, query.copy(page = 1, pageSize = 1), onlyCount = true).total
}
