/*
 * Flips the current video's favorite state through the view model. It then reports the result to
 * onResult and loadState, and holds favoriteFlag at JustAdd or JustRemove for about a second
 * before resetting it to None. favorite is read after the call, so the reported value is whatever
 * the view model holds at that point.
 */
package app.video

import state.LoadSuccess
import state.ErrorState
import app.ui.component.ActionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.CancellationException

suspend fun toggleFavoriteJob(
    viewModel: PlayerViewModel,
    onResult: (favorite: Boolean, throwable: Throwable?) -> Unit,
) {
    // A video not loaded yet fails checkNotNull here and takes the failure path, so the flag is reset
    // and the result is false.
    try {
        val videoId = checkNotNull(viewModel.video.value).id
        if (viewModel.favorite.value) {
            viewModel.logger().debug("將视频 $videoId 取消收藏")
            viewModel.unfavoriteVideo(videoId)
            viewModel.favoriteFlag.value=ActionState.JustRemove
        } else {
            viewModel.logger().debug("將视频 $videoId 收藏")
            viewModel.favoriteVideo(videoId)
            viewModel.favoriteFlag.value=ActionState.JustAdd
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        viewModel.logger().error("更新收藏失敗:${throwable.localizedMessage}")
        onResult(false, throwable)
        viewModel.loadState.value=ErrorState(throwable)
        viewModel.favoriteFlag.value=ActionState.None
        return
    }
    // Cancellation during the one-second hold resets the flag and is rethrown, so the coroutine
    // still ends as cancelled. Other errors are reported, and the flag is then reset below.
    try {
        val isFavorite=viewModel.favorite.value
        onResult(isFavorite, null)
        viewModel.loadState.value=LoadSuccess(isFavorite)
        delay(1000)
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) {
            viewModel.favoriteFlag.value=ActionState.None
            throw throwable
        }
        throwable.printStackTrace()
        viewModel.logger().error("更新收藏失敗:${throwable.localizedMessage}")
        onResult(false, throwable)
        viewModel.loadState.value=ErrorState(throwable)
    }
    viewModel.favoriteFlag.value=ActionState.None
}
