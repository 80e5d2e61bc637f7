package app.di8

import app.develop.ui.DetailViewModel
import app.develop.ui.DeveloperViewModel
import app.develop.ui.RegionViewModel
import app.model.AgentInviteCode
import app.model.TextValue
import app.prefs.ProfileStore
import app.prefs.UploaderLoader
import app.announcement2.UploaderFetcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import shortvideo.ui.UserVideosViewModel
import shortvideo.ui.VideoViewModel
import app.develop.ui.ChannelViewModel as DeveloperChannelViewModel

/**
 * The view models of MainActivity's web that are not in the build yet, wired as the first commit's modules
 * wire them (their services by type; the holders they take are in developerModule and shortVideoModule).
 * appModule takes this module when the web comes into the build.
 */
val webModule = module {
    // icons/AppModuleDefinition.kt: the short-video player takes the playlist and whether shorts are on,
    // as ShortVideosPlayerScreen passes them; the token holder and the production fetcher may be absent.
    viewModel { (playlistId: String, shortsEnabled: Boolean) ->
        VideoViewModel(
            playlistId, shortsEnabled, get(), get(), get(), getOrNull(), getOrNull(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    // icons/AppModuleDefinition.kt: the uploader page's view model (UploaderScreen passes the uploader id in a
    // TextValue); the profile source, which it only holds, is registered nowhere, so it gets its own.
    viewModel { (uploader: TextValue) -> UserVideosViewModel(uploader.value, get(), get(), ProfileStore(), get()) }
    // icons/AppModuleDefinition.kt: the uploader page's header loads its uploader (UploaderFetcher as developerModule builds it).
    factory { UploaderLoader(UploaderFetcher(get(), get(), get())) }
    // app/di/viewmodel/ViewModelFactory.kt kinds 2, 4, 5 and 7.
    viewModel { DeveloperChannelViewModel(get(), get(), get(), get()) }
    viewModel { DetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { RegionViewModel(get(), get(), get(), get(), get()) }
    viewModel {
        DeveloperViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get<AgentInviteCode>().value, get(), get(), get(), get(), get(),
        )
    }
}
