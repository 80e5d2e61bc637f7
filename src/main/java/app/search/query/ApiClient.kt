package app.search.query

import game.GameRepository

/** The game data the wallet screens read: the balances, the rates and the payment methods. */
class ApiClient(val source: GameRepository)
