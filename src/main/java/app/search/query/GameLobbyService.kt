package app.search.query

import game.GameRepository

/** Refreshes the game hall through [repository]. */
class GameLobbyService(val repository: GameRepository)
