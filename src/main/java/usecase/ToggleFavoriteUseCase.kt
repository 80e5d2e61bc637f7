package usecase

/** Takes a favourite video off the favourites, or adds one that is not. */
class ToggleFavoriteUseCase(private val addFavorite: AddFavoriteUseCase, private val removeFavorite: RemoveFavoriteUseCase) {
    suspend operator fun invoke(videoId: String, isFavorite: Boolean) {
        if (isFavorite) removeFavorite(videoId) else addFavorite(videoId)
    }
}
