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

/** The developer settings' view models (app/di/viewmodel/ViewModelModule.kt holds them with the rest of the area's). */
val developerModule = module {
    viewModel { EnvConfigurationViewModel(get()) }
    viewModel { DeviceIdViewModel(get(), get()) }
    viewModel { DevelopViewModel(ItemSelector(get()), DetailUseCase(get()), SchemaHolder(get()), SessionWriter(get()), LookupFacade(get()), EngineHolder(get()), get(), ModeSelector(get()), get()) }
    viewModel { MemberApiSettingViewModel(UpdateCache(get()), UpdateSource(get()), StoreSaver(get(), get()), UpdatePolicy(), MediaPlayerHolder(), LookupFacade(get()), SessionWriter(get()), get(), get()) }
    viewModel { LocationViewModel(get(), ItemSelector(get()), ModeSelector(get()), ErrorEmitter(get()), MediaPlayerHolder(), get()) }
    viewModel { ConfigViewModel(get(), get(), get()) }
}
