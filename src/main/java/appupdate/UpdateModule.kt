package appupdate

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The update prompt's view model (ApkUpdateManager is the core module's, KoinDefinition index 18). */
val updateModule = module {
    viewModel { AppUpdateViewModel(get()) }
}
