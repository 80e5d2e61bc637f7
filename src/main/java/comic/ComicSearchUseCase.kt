package comic

/**
 * The comic search as the launch holds it; the comic area's search runs elsewhere.
 */
class ComicSearchUseCase
