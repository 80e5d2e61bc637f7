package app.search.query

import game.GameRepository

/** The game session of the lobby, held through [repository]. */
class SessionStore(val repository: GameRepository)
