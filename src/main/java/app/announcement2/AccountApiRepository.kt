package app.announcement2

import app.remote.AccountService
import domain.ApiClient

/**
 * Pairs the account service with the token-providing API client.
 */
class AccountApiRepository(
    val accountService: AccountService,
    val apiClient: ApiClient,
)
