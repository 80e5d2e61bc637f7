package app.search.query

import game.GameRepository

/** Refreshes the game user's state through [repository]. */
class ProgressUseCase(val repository: GameRepository)
