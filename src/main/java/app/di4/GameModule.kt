package app.di4

import app.home.data.GameArgument
import app.search.query.ApiClient
import app.search.query.ChannelApi
import app.search.query.CompanyOrderRepository
import app.search.query.ListUseCase
import app.search.query.ProfileUseCase
import app.search.query.ReportUseCase
import app.search.query.SearchViewStore
import app.search.query.SyncUseCase
import app.search.query.TagUseCase
import app.search.query.CacheUseCase
import app.search.query.ConfigFetcher
import app.search.query.ConfigStore
import app.search.query.DefaultUseCase
import app.search.query.FavoriteUseCase
import app.search.query.GameLobbyService
import app.search.query.ImageLoader
import app.search.query.OfflineUseCase
import app.search.query.ProgressUseCase
import app.search.query.RemoteUseCase
import app.search.query.SessionStore
import app.search.query.ShareUseCase
import app.prefs.MediaPlayerHolder
import app.search.query.DetailUseCase
import app.search.query.FilterUseCase
import app.search.query.GameFetcher
import app.search.query.HistoryUseCase
import app.search.query.LocalStore
import app.search.query.PagedGameFetcher
import app.search.query.SearchUseCase
import app.wallet.BrowseViewModel
import app.wallet.GameViewModel
import app.wallet.TransferViewModel
import app.wallet.WithdrawViewModel
import game.GameRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.wallet.DepositViewModel

/**
 * The game and wallet data: one GameRepository over the core services, the use cases of
 * CoreDefinitions.definitions and ViewModelDefinitions() that are in the build (the deposit's
 * among them), and the view models of the lobby and of the play, withdraw and convert screens.
 */
val gameModule = module {
    single { GameRepository(get(), get()) }
    factory { PagedGameFetcher(get()) }
    factory { GameFetcher(get()) }
    factory { ConfigFetcher(get()) }
    factory { ApiClient(get()) }
    factory { FilterUseCase(get()) }
    factory { HistoryUseCase(get()) }
    factory { CacheUseCase(get()) }
    factory { SearchUseCase(get()) }
    factory { LocalStore(get()) }
    factory { DetailUseCase(get()) }
    factory { SessionStore(get()) }
    factory { OfflineUseCase(get()) }
    factory { DefaultUseCase(get()) }
    factory { ImageLoader(get()) }
    factory { ConfigStore() }
    factory { ShareUseCase(get()) }
    factory { ProgressUseCase(get()) }
    factory { FavoriteUseCase(get()) }
    factory { GameLobbyService(get()) }
    factory { RemoteUseCase(get()) }
    factory { MediaPlayerHolder() }
    factory { ListUseCase(get()) }
    factory { SyncUseCase(get()) }
    factory { ProfileUseCase(get()) }
    factory { ChannelApi(get()) }
    factory { CompanyOrderRepository(get()) }
    factory { ReportUseCase(get()) }
    factory { TagUseCase(get()) }
    factory { SearchViewStore(get(), get()) }
    viewModel {
        BrowseViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { TransferViewModel(get(), get(), get(), get()) }
    viewModel { WithdrawViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { (argument: GameArgument) -> GameViewModel(argument, get()) }
    // The deposit screen's view model (app/di4/ViewModelDefinitions.kt), its fourteen services by type.
    viewModel { DepositViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
