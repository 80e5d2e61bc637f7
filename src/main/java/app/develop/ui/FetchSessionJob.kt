package app.develop.ui

import app.model.AccessToken

// 토큰을 조회해 tokenState에 반영하고, 실패하면 스택 트레이스를 출력한 뒤 onError로 전달한다.
suspend fun FetchSessionJob(
    viewModel: DeveloperViewModel,
    onError: (Throwable) -> Unit,
) {
    try {
        val response: AccessToken = android.support.v4.media.session.b_2.o(viewModel.sessionRepository.tokenFlow)
        viewModel.tokenState.publish(response)
    } catch (error: Throwable) {
        error.printStackTrace()
        onError(error)
    }
}
