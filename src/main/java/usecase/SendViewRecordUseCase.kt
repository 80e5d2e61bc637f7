/*
 * Sends each player action to the use case that records it on the server, passing the action's id.
 * Any failure ends in an error log and is not rethrown.
 */
package usecase

import app.video.Action
import app.video.PlayerEvent

/** Sends what the member did on the player to the server; a failure is logged, not thrown. */
class SendViewRecordUseCase(
    private val likeVideo: LikeVideoUseCase,
    private val unlikeVideo: UnlikeVideoUseCase,
    private val addFavorite: AddFavoriteUseCase,
    private val removeFavorite: RemoveFavoriteUseCase,
    private val addWatchHistory: AddWatchHistoryUseCase,
) {
    private val logger = org.slf4j.LoggerFactory.getLogger(SendViewRecordUseCase::class.java)

    suspend operator fun invoke(record: Action) {
        try {
            // The type is logged before dispatch, so the log shows the attempted action even when
            // its call fails.
            logger.debug(record.type.toString())
            // Each event type calls exactly one use case; like and favourite each have a separate
            // add and remove case.
            when (record.type) {
                PlayerEvent.AddLike -> likeVideo(record.id)
                PlayerEvent.RemoveLike -> unlikeVideo(record.id)
                PlayerEvent.AddFavorite -> addFavorite(record.id)
                PlayerEvent.RemoveFavorite -> removeFavorite(record.id)
                PlayerEvent.Watch -> addWatchHistory(record.id)
            }
        } catch (e: Throwable) {
            // Because Throwable is caught here, the caller never sees the failure; only its text
            // reaches the log.
            logger.error(e.toString())
        }
    }
}
