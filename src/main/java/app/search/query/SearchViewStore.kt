package app.search.query

import domain.ApiClient
import game.GameRepository

/** The game data and the member's token, as CoreDefinitions builds it from two definitions. */
class SearchViewStore(val repository: GameRepository, val apiClient: ApiClient)
