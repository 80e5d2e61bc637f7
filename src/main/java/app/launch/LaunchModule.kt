/*
 * Declares the Koin module behind the launch flow: a few services are singletons, most helpers are
 * factories, and two are view models. Each get() is resolved by type from the modules loaded
 * alongside this one, so every constructor's dependencies must be declared somewhere in the graph.
 */
package app.launch

import ads.Prefs
import app.advertisement.AdClickHandler
import app.advertisement.AdvertisementViewModel
import app.announcement2.AnalyticsClient
import app.announcement2.ConnectivityHolder
import org.koin.android.ext.koin.androidContext
import app.announcement2.AnnouncementRepository
import app.cms2.CmsQuery
import app.prefs.AccountHolder
import app.prefs.AnnouncementRetry
import app.prefs.FlagRunner
import app.prefs.GraphHolder
import app.prefs.HandleHolder
import app.prefs.QueueHolder
import app.prefs.RegionQuery
import app.prefs.StoreSaver
import app.prefs.SafeRunner
import app.prefs.TimerHolder2
import app.prefs.WindowHolder
import comic.ComicSearchUseCase
import data.SessionStore
import domain.DebugLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.DataHolder
import repository.PagingEffects
import repository.PagingEmptyCheck
import repository.StartupRepository
import repository.TokenRepository
import theme.RegionSource
import viewmodel.AppViewModel

/** The launch flow's services (uiModule of app/di2/ModuleBundle.kt holds AnnouncementRepository too). */
val launchModule = module {
    // A single gives one instance for the whole Koin context, so every screen that injects these
    // four shares their state.
    single { AnnouncementRepository(get(), get(), get()) }
    single { Prefs(get(), get(), get(), get(), get(), get()) }
    single { DebugLogger() }
    single { AnalyticsClient() }
    // From here each factory builds a new instance on every injection, so state held by one of
    // these objects is not shared between callers.
    factory { CmsQuery(get()) }
    factory { RegionSource(get(), get()) }
    factory { RegionQuery(get()) }
    factory { StoreSaver(get(), get()) }
    factory { GraphHolder(get()) }
    factory { AnnouncementRetry(get()) }
    factory { FlagRunner(get()) }
    factory { SafeRunner(get()) }
    factory { QueueHolder(get()) }
    factory { WindowHolder(get()) }
    factory { AccountHolder(get()) }
    factory { TimerHolder2(get()) }
    factory { HandleHolder(get()) }
    factory { TokenRepository(get()) }
    factory { ComicSearchUseCase() }
    factory { PagingEffects() }
    factory { PagingEmptyCheck() }
    factory { DataHolder() }
    factory { StartupRepository() }
    factory { SessionStore() }
    // viewModel definitions keep the instance in the requesting owner's ViewModelStore, so it
    // lives across configuration changes.
    viewModel { AdvertisementViewModel(get()) }
    viewModel { AppViewModel(get()) }
    // androidContext() needs the application context registered when Koin starts, or resolving
    // this definition fails.
    single { ConnectivityHolder(androidContext()) }
    factory { AdClickHandler(get(), androidContext(), get()) }
}
