package app.develop.ui

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The developer settings' view models (app/di/viewmodel/ViewModelModule.kt holds them with the rest of the area's). */
val developerModule = module {
    viewModel { EnvConfigurationViewModel(get()) }
    viewModel { DeviceIdViewModel(get(), get()) }
}
