package usecase

import app.model.Profile
import app.remote.AccountService
import domain.ApiClient

/** The member's coin balance (GET member/me). */
class GetWalletUseCase(private val accountService: AccountService, private val apiClient: ApiClient) {
    suspend operator fun invoke(): Int = profile().coin

    /** The member's profile, which holds the coins. */
    suspend fun profile(): Profile = accountService.getProfile(apiClient.fetchToken(false))
}
