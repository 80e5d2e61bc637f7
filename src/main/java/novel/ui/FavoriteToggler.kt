/*
 * Toggles the favorite state of the novel in the view model's chapter flow through the repository,
 * then passes the result to onResult.
 */
package novel.ui

import app.novel.NovelRepository

class FavoriteToggler(
    private val viewModel: NovelViewModel,
    private val onResult: (Boolean, Throwable?) -> Unit,
) {
    suspend operator fun invoke() {
        try {
            // If no novel is loaded this throws, and the catch reports false with the error.
            val novel = checkNotNull(viewModel.chapterFlow.value.value)
            val id = novel.id
            if (novel.isFavorite) {
                viewModel.logger().debug("將小說 $id 取消收藏")
                (viewModel.removeFavorite.source as NovelRepository).removeFavorite(id)
            } else {
                viewModel.logger().debug("將小說 $id 收藏")
                (viewModel.addFavorite.source as NovelRepository).addFavorite(id)
            }
            // Reads the flow again after the call, and falls back to false if the novel is now
            // null.
            val currentFavorite = viewModel.chapterFlow.value.value?.isFavorite ?: false
            onResult(currentFavorite, null)
        } catch (e: Throwable) {
            e.printStackTrace()
            viewModel.logger().error("更新收藏失敗:" + e.localizedMessage)
            onResult(false, e)
        }
    }
}
