package app.develop.ui

import app.model.AccessToken

// 토큰을 조회해 tokenState에 반영하고, 실패하면 스택 트레이스를 출력한 뒤 onError로 전달한다.
suspend fun FetchSessionJob(
    viewModel: DeveloperViewModel,
    onError: (Throwable) -> Unit,
) {
    try {
        val response: AccessToken = viewModel.storeHolder.apiClient.fetchToken(false)
        viewModel.routeStateFlow.value = response
    } catch (error: Throwable) {
        error.printStackTrace()
        onError(error)
    }
}
