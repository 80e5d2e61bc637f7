package usecase

import app.model.Token
import domain.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The access token the full video's key is fetched with. */
class ObserveAccessTokenUseCase(private val apiClient: ApiClient) {
    val token: Flow<Token> = flow { emit(Token(apiClient.fetchToken(false).token)) }
}
