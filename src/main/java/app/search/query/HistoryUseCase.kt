package app.search.query

import game.GameRepository

/** Reads the withdraw lower limit through [repository]. */
class HistoryUseCase(val repository: GameRepository)
