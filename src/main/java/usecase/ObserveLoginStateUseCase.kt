package usecase

import domain.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether the app is signed in, that is holds an access token. */
class ObserveLoginStateUseCase(private val apiClient: ApiClient) {
    operator fun invoke(): Flow<Boolean> = flow {
        emit(runCatching { apiClient.fetchToken(false) }.isSuccess)
    }
}
