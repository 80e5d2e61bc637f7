/*
 * Refreshes the comic detail and then its chapters for the owner's comicId, holding a fresh
 * refresh token while running. The token is set before the first fetch and cleared in finally, so
 * it is reset after success and failure alike; errors go to handleError.
 */
package app.comic2

import app.refresh.RefreshTokens
import kotlinx.coroutines.CoroutineScope

/**
 * 執行刷新漫畫的協程
 */
class RefreshComicCoroutine(
    private val owner: ReadPositionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.logger.debug("refresh 開始")
        try {
            owner.setRefreshToken(RefreshTokens.create())
            owner.logger.debug("refresh 取得漫畫細節")
            owner.fetchComicDetail.repository.refreshComicDetail(owner.comicId)
            owner.logger.debug("refresh 取得章節")
            val repository = owner.fetchChapters.repository
            repository.chapters
            repository.refreshChapters(owner.comicId)
            owner.logger.debug("refresh 結束")
        } catch (error: Throwable) {
            owner.handleError(error)
            owner.logger.error("refresh 錯誤 t=$error")
        } finally {
            owner.setRefreshToken(null)
        }
    }
}
