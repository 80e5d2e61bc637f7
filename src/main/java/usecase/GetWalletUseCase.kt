package usecase

import app.remote.AccountService
import domain.ApiClient

/** The member's coin balance (GET member/me). */
class GetWalletUseCase(private val accountService: AccountService, private val apiClient: ApiClient) {
    suspend operator fun invoke(): Int = accountService.getProfile(apiClient.fetchToken(false)).coin
}
