package app.search.query

import game.GameRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** The game types the hall offers, as [repository] last read them. */
class RemoteUseCase(val repository: GameRepository) {
    @JvmField
    val state = GameTypes(repository.gameTypeListFlow)

    class GameTypes(@JvmField val flow: MutableStateFlow<List<Int>>)
}
