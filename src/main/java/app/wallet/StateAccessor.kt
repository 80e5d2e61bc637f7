package app.wallet

import app.flow.MappingFlow
import kotlinx.coroutines.flow.map

/**
 * The lobby's lazily built sources, all read from the view model's GameRepository: 0 the marquee
 * texts, 1 the game list, 2 whether the member may play (not locked), 3 the balances, 4 the
 * banners, 5 the game user's id.
 */
class StateAccessor(private val viewModel: BrowseViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val repository = viewModel.syncRepo
        return when (kind) {
            0 -> repository.marqueeBannerFlow.map { banner -> banner?.marquee.orEmpty().map { it.title } }
            1 -> repository.gameListFlow
            2 -> MappingFlow(repository.gameUserStatusFlow, 9)
            3 -> repository.gameBalanceFlow
            4 -> repository.marqueeBannerFlow.map { it?.banner.orEmpty() }
            else -> repository.gameUserStatusFlow.map { it?.uid }
        }
    }
}
