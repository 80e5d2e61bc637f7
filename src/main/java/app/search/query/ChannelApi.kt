package app.search.query

import game.GameRepository

/** Reads a deposit channel's details through [api]. */
class ChannelApi(val api: GameRepository)
