/*
 * Declares the Koin module that builds LaunchViewModel, filling every constructor argument from
 * the Koin graph by type.
 */
package app.util

import app.launch.LaunchViewModel
import app.model.AppInfo
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        // Arguments are positional and must match the constructor order; the three getOrNull calls
        // pass null when no binding exists, and the last-but-one is this app's own PackageInfo,
        // fetched with flags 0.
        LaunchViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            getOrNull(),
            getOrNull(),
            getOrNull(),
            get(),
            get<AppInfo>().applicationId,
            get(),
            get(),
            get(),
            androidContext().packageManager.getPackageInfo(androidContext().packageName, 0),
            get()
        )
    }
}
