package app.search.query

import game.GameRepository

/** The payment methods the deposit screen offers, read from [source]. */
class ProfileUseCase(val source: GameRepository)
