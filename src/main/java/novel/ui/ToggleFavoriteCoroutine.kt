/*
 * Flips the favorite flag of the novel held in novelState. An existing favorite is removed through
 * repositoryHolder's repository; otherwise the novel is added through callback's repository. Then
 * the callback gets the flag read back from novelState. Any failure is logged and reported as
 * (false, error).
 */
package novel.ui

import kotlinx.coroutines.flow.StateFlow
import app.novel.NovelRepository
import app.actions.NovelInfo

class ToggleFavoriteCoroutine constructor(
    private val viewModel: NovelViewModel2,
    private val callback: (isFavorite: Boolean, e: Throwable?) -> Unit
) {

    suspend operator fun invoke() {
        try {
            // checkNotNull throws when novelState holds no novel yet, which lands in the catch
            // below.
            val novel = checkNotNull((viewModel.novelState.value as StateFlow<NovelInfo?>).value)
            val novelId = novel.id
            if (novel.isFavorite) {
                viewModel.logger().debug("將小說 $novelId 取消收藏")
                (viewModel.repositoryHolder.source as NovelRepository).removeFavorite(novelId)
            } else {
                viewModel.logger().debug("將小說 $novelId 收藏")
                (viewModel.callback.source as NovelRepository).addFavorite(novelId)
            }
            callback((viewModel.novelState.value as StateFlow<NovelInfo?>).value?.isFavorite ?: false, null)
        } catch (t: Throwable) {
            t.printStackTrace()
            viewModel.logger().error("更新收藏失敗:" + t.localizedMessage)
            callback(false, t)
        }
    }

}
