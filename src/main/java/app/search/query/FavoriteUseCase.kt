package app.search.query

import game.GameRepository

/** The lobby's favourite games, read through [repository]. */
class FavoriteUseCase(val repository: GameRepository)
