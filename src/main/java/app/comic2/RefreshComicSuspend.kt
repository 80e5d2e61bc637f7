/*
 * Refreshes the reader: shows loading, syncs the comic, then switches to the current chapter. Any
 * error is shown and logged, and the state is cleared in every case.
 */
package app.comic2

import app.loading.LoadingStateFactory

private suspend fun RefreshComicSuspend(vm: ComicReaderViewModel) {
    vm.logger.debug("refresh 開始")
    try {
        vm.setState(LoadingStateFactory.loading())
        vm.logger.debug("refresh 取得漫畫細節")
        vm.chapterRepository.comicRepository.syncComic(vm.comicId)
        vm.logger.debug("設定初始化chapter")
        vm.switchChapter(vm.chapterId)
    } catch (e: Throwable) {
        vm.showError(e)
        vm.logger.error("refresh 錯誤 t=$e")
    } finally {
        vm.setState(null)
    }
}
