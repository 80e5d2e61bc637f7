package app.shortvideo

import app.prefs.PlaylistRemover
import app.prefs.ThemeHolder
import app.prefs.VideoQueue
import domain.VideoQuery
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import shortvideo.ui.OffsetListViewModel
import shortvideo.ui.ShortVideosViewModel
import app.playlist.PlaylistConfig
import app.playlist.PlaylistTracker
import app.prefs.FlagHolder
import app.prefs.HandleHolder2
import app.prefs.ItemFilter
import app.prefs.ProviderRef
import app.prefs.SourceHolder
import app.prefs.RemoteVideoExtrasRepository
import app.prefs.VideoExtrasRepository

/**
 * The short-video pieces of icons/AppModuleDefinition.kt that compile, wired as it wires them: the
 * player's playlist queue (VideoQueue puts a list, PlaylistRemover takes it), the data-source holder and
 * the view models.
 */
val shortVideoModule = module {
    factory<VideoQueue> { VideoQueue(get()) }
    factory<PlaylistRemover> { PlaylistRemover(get()) }
    factory<ThemeHolder> { ThemeHolder(get()) }

    // Parameters bind by position: VideoQuery first, then the Boolean.
    viewModel { (query: VideoQuery, shortsEnabled: Boolean) ->
        ShortVideosViewModel(query, get(), get(), get(), get(), shortsEnabled)
    }

    // Takes no parameters and no injected dependencies.
    viewModel { OffsetListViewModel() }
    // The holders the short-video player's VideoViewModel (app/di8/WebModule.kt) takes by type.
    factory { ItemFilter(get()) }
    factory { ProviderRef(get()) }
    factory { HandleHolder2(get()) }
    factory { SourceHolder(get()) }
    factory { FlagHolder(get()) }
    factory { PlaylistConfig(get()) }
    factory { PlaylistTracker(get()) }
    // VideoViewModel's like and favourite state and counts of a short video.
    factory<VideoExtrasRepository> { RemoteVideoExtrasRepository(get(), get()) }
}
