package app.search.query

import game.GameRepository

/** The lobby's account data, read through [repository]. */
class OfflineUseCase(val repository: GameRepository)
