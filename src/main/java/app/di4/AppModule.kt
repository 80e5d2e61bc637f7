/*
 * Fills a Koin Module with the app's dependency definitions when AppModule is invoked on it. Each
 * registration binds one type to a prebuilt definition lambda held in CoreDefinitions or
 * ViewModelDefinitions, so the construction logic lives there and this file only picks the type
 * key and the lifetime. Two types are registered with single, and every other type with factory.
 */
package app.di4

import game.GameRepository
import app.search.query.CacheUseCase
import app.search.query.OfflineUseCase
import app.search.query.SyncUseCase
import app.search.query.ReportUseCase
import app.search.query.LocalStore
import app.search.query.ListUseCase
import app.search.query.FilterUseCase
import app.search.query.ChannelApi
import app.search.query.PagedGameFetcher
import app.search.query.AuthUseCase
import app.search.query.SearchUseCase
import app.search.query.ApiClient
import app.search.query.RemoteUseCase
import app.search.query.GameFetcher
import app.search.query.SessionStore
import app.search.query.ShareUseCase
import app.search.query.FavoriteUseCase
import app.search.query.ClockStore
import app.search.query.ImageLoader
import app.search.query.ProfileUseCase
import app.search.query.TagUseCase
import app.search.query.DetailUseCase
import app.search.query.HistoryUseCase
import app.search.query.BalanceRepository
import app.search.query.ConfigFetcher
import app.search.query.GameLobbyService
import app.search.query.ConfigStore
import app.search.query.ProgressUseCase
import app.search.query.DefaultUseCase
import app.search.query.EmptyUseCase
import app.search.query.SearchViewStore
import app.search.query.CompanyOrderRepository
import app.search.query.DeviceIdRepository
import app.wallet.WithdrawViewModel
import app.wallet.DepositViewModel
import app.wallet.GameViewModel
import app.wallet.TransferViewModel
import app.wallet.BrowseViewModel
import app.wallet.StatusViewModel
import org.koin.core.module.Module

/**
 * Implements the plain function type (Module) -> Unit, so it can be applied to a Module like any
 * lambda.
 */
object AppModule : (Module) -> Unit {
    /**
     * p1 is the module being filled, and calling this twice on the same Module registers every
     * type twice.
     */
    override fun invoke(p1: Module) {
        // Read for its class initialisation only; the value is unused.
        @Suppress("UNUSED_VARIABLE")
        val otherModule = diModule
        // With single, Koin builds GameRepository once, on first resolution, and hands every later
        // request that same instance.
        p1.single<GameRepository>(definition = CoreDefinitions.gameRepository)
        // With factory, a fresh LocalStore is built on every resolution, as is every other type
        // here registered with factory, and nothing is cached between requests.
        p1.factory<LocalStore>(definition = CoreDefinitions.localStore)
        p1.factory<GameLobbyService>(definition = CoreDefinitions.gameLobbyService)
        p1.factory<RemoteUseCase>(definition = CoreDefinitions.remoteUseCase)
        p1.factory<OfflineUseCase>(definition = CoreDefinitions.offlineUseCase)
        p1.factory<DefaultUseCase>(definition = CoreDefinitions.defaultUseCase)
        // From here through ApiClient the definitions come from ViewModelDefinitions although
        // these are not view models, and the type key, not the holder, decides what callers get.
        p1.factory<GameFetcher>(definition = ViewModelDefinitions.gameFetcher)
        p1.factory<ImageLoader>(definition = ViewModelDefinitions.imageLoader)
        p1.factory<SearchViewStore>(definition = ViewModelDefinitions.searchViewStore)
        p1.factory<ApiClient>(definition = ViewModelDefinitions.apiClient)
        // Definitions run lazily when a type is resolved, not at registration, so a definition may
        // depend on types registered further down this list.
        p1.factory<ListUseCase>(definition = CoreDefinitions.listUseCase)
        p1.factory<DetailUseCase>(definition = CoreDefinitions.detailUseCase)
        p1.factory<CacheUseCase>(definition = CoreDefinitions.cacheUseCase)
        p1.factory<SearchUseCase>(definition = CoreDefinitions.searchUseCase)
        p1.factory<FilterUseCase>(definition = CoreDefinitions.filterUseCase)
        p1.factory<BalanceRepository>(definition = CoreDefinitions.balanceRepository)
        p1.factory<CompanyOrderRepository>(definition = CoreDefinitions.companyOrderRepository)
        p1.factory<ProfileUseCase>(definition = CoreDefinitions.profileUseCase)
        p1.factory<PagedGameFetcher>(definition = CoreDefinitions.pagedGameFetcher)
        p1.factory<SyncUseCase>(definition = CoreDefinitions.syncUseCase)
        p1.factory<AuthUseCase>(definition = CoreDefinitions.authUseCase)
        p1.factory<SessionStore>(definition = CoreDefinitions.sessionStore)
        p1.factory<ChannelApi>(definition = CoreDefinitions.channelApi)
        p1.factory<HistoryUseCase>(definition = CoreDefinitions.historyUseCase)
        p1.factory<TagUseCase>(definition = CoreDefinitions.tagUseCase)
        p1.factory<ConfigFetcher>(definition = CoreDefinitions.configFetcher)
        p1.factory<ReportUseCase>(definition = CoreDefinitions.reportUseCase)
        p1.factory<EmptyUseCase>(definition = CoreDefinitions.emptyUseCase)
        p1.factory<ConfigStore>(definition = CoreDefinitions.configStore)
        p1.factory<ShareUseCase>(definition = CoreDefinitions.shareUseCase)
        p1.factory<ProgressUseCase>(definition = CoreDefinitions.progressUseCase)
        p1.factory<ClockStore>(definition = CoreDefinitions.clockStore)
        p1.factory<FavoriteUseCase>(definition = CoreDefinitions.favoriteUseCase)
        p1.factory<DeviceIdRepository>(definition = CoreDefinitions.deviceIdRepository)
        // StatusViewModel is the only view model kept as a single, so every resolver shares one
        // instance and its state, while the view models below are rebuilt per request.
        p1.single<StatusViewModel>(definition = ViewModelDefinitions.statusViewModel)
        p1.factory<TransferViewModel>(definition = ViewModelDefinitions.transferViewModel)
        p1.factory<WithdrawViewModel>(definition = ViewModelDefinitions.withdrawViewModel)
        p1.factory<BrowseViewModel>(definition = ViewModelDefinitions.browseViewModel)
        p1.factory<DepositViewModel>(definition = ViewModelDefinitions.depositViewModel)
        p1.factory<GameViewModel>(definition = ViewModelDefinitions.gameViewModel)
    }
}
