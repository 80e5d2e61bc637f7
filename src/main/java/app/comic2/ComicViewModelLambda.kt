/*
 * Returns a deferred selector that does nothing until it is called. Then isLike picks the source
 * read: 0 comics flow, 1 episodes, 2 prefs, 3 mapped episodes, otherwise sync.
 */
package app.comic2

import app.wallet.MappingFlow

private fun ComicViewModelLambda(isLike: Int, comicId: ReadPositionViewModel): () -> Any? {
    return {
        when (isLike) {
            0 -> comicId.downloadRepo.comicRepository.comicsFlow
            1 -> comicId.episodeRepo.loadEpisodes(comicId.comicId)
            2 -> comicId.prefsStore.read()
            3 -> MappingFlow(comicId.episodeRepo.loadEpisodes(comicId.comicId), 19)
            else -> comicId.syncRepo.sync(comicId.comicId)
        }
    }
}
