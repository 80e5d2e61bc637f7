package app.develop.ui

import app.prefs.DetailUseCase
import app.prefs.EngineHolder
import app.prefs.ErrorEmitter
import app.prefs.ItemSelector
import app.prefs.LookupFacade
import app.prefs.MediaPlayerHolder
import app.prefs.ModeSelector
import app.prefs.SchemaHolder
import app.prefs.SessionWriter
import app.prefs.StoreSaver
import app.update.UpdateCache
import app.update.UpdatePolicy
import app.update.UpdateSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.prefs.AuthHolder
import app.prefs.BadgeHolder
import app.prefs.BridgeHolder
import app.prefs.CursorHolder
import app.prefs.DeviceHolder
import app.prefs.LayoutHolder
import app.prefs.LibraryIndex
import app.prefs.LogHolder
import app.prefs.MetricHolder
import app.prefs.PipeHolder
import app.prefs.ProfileHolder
import app.prefs.ScopeHolder
import app.prefs.StoreHolder
import app.prefs.StoreUpdater
import app.prefs.TimerHolder

/** The developer settings' view models (app/di/viewmodel/ViewModelModule.kt holds them with the rest of the area's). */
val developerModule = module {
    viewModel { EnvConfigurationViewModel(get()) }
    viewModel { DeviceIdViewModel(get(), get()) }
    viewModel { DevelopViewModel(ItemSelector(get()), DetailUseCase(get()), SchemaHolder(get()), SessionWriter(get()), LookupFacade(get()), EngineHolder(get()), get(), ModeSelector(get()), get()) }
    viewModel { MemberApiSettingViewModel(UpdateCache(get()), UpdateSource(get()), StoreSaver(get(), get()), UpdatePolicy(), MediaPlayerHolder(), LookupFacade(get()), SessionWriter(get()), get(), get()) }
    viewModel { LocationViewModel(get(), ItemSelector(get()), ModeSelector(get()), ErrorEmitter(get()), MediaPlayerHolder(), get()) }
    viewModel { ConfigViewModel(get(), get(), get()) }
    viewModel<BaseViewModel> { VideoCoverBenchmarkViewModel() }
    // The test uploader list's (ProfileViewModel, as its screen names it).
    viewModel { DomainListViewModel(app.prefs.DomainHolder(app.announcement2.UploaderFetcher(get(), get(), get())), get()) }
    // The holders that the developer view models of app/di/viewmodel/ViewModelFactory.kt still out of the
    // build (ChannelViewModel, DetailViewModel, RegionViewModel, DeveloperViewModel: app/di8/WebModule.kt)
    // take by type; app/di2/ModuleBundle.kt's networkModule has them as factories.
    factory { ItemSelector(get()) }
    factory { ModeSelector(get()) }
    factory { StoreUpdater(get(), get()) }
    factory { PipeHolder(get()) }
    factory { BridgeHolder(get()) }
    factory { CursorHolder(get()) }
    factory { DeviceHolder(get()) }
    factory { ScopeHolder(get()) }
    factory { LayoutHolder(get()) }
    factory { ProfileHolder(get()) }
    factory { StoreHolder(get()) }
    factory { LogHolder(get()) }
    factory { TimerHolder(get()) }
    factory { BadgeHolder(get()) }
    factory { AuthHolder(get()) }
    factory { MetricHolder(get()) }
    factory { LibraryIndex(get()) }
}
