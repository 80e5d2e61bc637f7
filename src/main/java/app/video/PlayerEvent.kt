package app.video

/**
 * What the member did on the player; the view model sends each one to the server. The order of
 * the first four is the order VideoEventCollector matches them in.
 */
enum class PlayerEvent {
    AddLike,
    RemoveLike,
    AddFavorite,
    RemoveFavorite,
    Watch,
}
