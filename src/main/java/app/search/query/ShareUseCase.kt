package app.search.query

import game.GameRepository

/** The lobby's shared links, read through [repository]. */
class ShareUseCase(val repository: GameRepository)
