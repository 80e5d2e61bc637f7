package app.search.query

import game.GameRepository

/** The lobby's settings, read through [repository]. */
class DefaultUseCase(val repository: GameRepository)
