package app.search.query

import game.GameRepository

/** The USDT exchange rate, read from [source]. */
class TagUseCase(val source: GameRepository)
