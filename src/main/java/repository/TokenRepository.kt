package repository

import domain.ApiClient

/**
 * The device's session as the launch holds it: impl is the graph's ApiClient (TokenManager).
 */
class TokenRepository(val impl: ApiClient)
