package app.search.query

import game.GameRepository

/** Submits company (bank transfer) deposit orders through [repository]. */
class CompanyOrderRepository(val repository: GameRepository)
