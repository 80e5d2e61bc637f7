package app.search.query

import game.GameRepository

/** Sets and checks the withdraw password through [repository]. */
class FilterUseCase(val repository: GameRepository)
