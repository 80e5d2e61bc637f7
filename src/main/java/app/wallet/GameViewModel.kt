package app.wallet

import app.home.data.EnterGameInfo
import app.home.data.GameArgument
import app.search.query.DetailUseCase
import app.ui.component.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import state.LoadState
import state.LoadSuccess

/**
 * The game being played: [argument] names it; BalanceConvertLoadingCoroutine enters it, which
 * gives the address the game page loads.
 */
class GameViewModel(
    val argument: GameArgument,
    val gameUseCase: DetailUseCase,
) : BaseViewModel() {
    val isLoading = MutableStateFlow(false)

    /** The entered game, once its address has come; null until then. */
    val errorState: Flow<LoadState<EnterGameInfo>?> = gameUseCase.repository.gameUrlFlow.map { info ->
        info?.let { LoadSuccess(it) }
    }
}
