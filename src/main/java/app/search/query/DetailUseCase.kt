package app.search.query

import game.GameRepository

/** Enters a game through [repository]. */
class DetailUseCase(val repository: GameRepository)
