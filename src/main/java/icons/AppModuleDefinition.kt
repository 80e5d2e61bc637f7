/*
 * Declares a Koin module that wires the short-video screens: one shared UploaderFetcher, factories
 * for the prefs helpers and repository wrappers, and ViewModels built with runtime parameters.
 * Each get() is resolved by Koin from the loaded definitions when the dependent is created.
 * ViewModel definitions read their parameters from parametersOf by position, so callers must pass
 * them in the declared order and types.
 */
package icons

import app.model.TextValue
import app.prefs.AvailableCDNsUpdate
import app.prefs.PlaylistRemover
import app.prefs.ThemeHolder
import app.prefs.UploaderLoader
import app.prefs.VideoQueue
import domain.PlaylistArgs
import domain.VideoQuery
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import repository.Repository
import repository.RepositoryAdapter
import repository.RepositoryGateway
import settings.SettingsAdapter
import shortvideo.ui.OffsetListViewModel
import shortvideo.ui.ShortVideosViewModel
import shortvideo.ui.UserVideosViewModel
import shortvideo.ui.VideoViewModel
import app.announcement2.UploaderFetcher

val appModuleDefinition = module {

    // One UploaderFetcher is created on first request and reused by every later injection.
    single<UploaderFetcher> {
        UploaderFetcher(
            remoteDataSource = get(),
            apiClient = get(),
            configProvider = get()
        )
    }

    // Each request builds a new instance; only what get() supplies to it may be shared.
    factory<VideoQueue> { VideoQueue(get()) }
    factory<PlaylistRemover> { PlaylistRemover(get()) }
    factory<ThemeHolder> { ThemeHolder(get()) }

    factory<AvailableCDNsUpdate> { AvailableCDNsUpdate(get()) }

    factory<UploaderLoader> { UploaderLoader(get()) }

    // Creates one SettingsAdapter, resolving each constructor parameter with get(), and also binds
    // it to Repository, so Repository requests receive this same instance.
    singleOf(::SettingsAdapter) { bind<Repository>() }

    factory<RepositoryAdapter> { RepositoryAdapter(get()) }

    factory<RepositoryGateway> { RepositoryGateway(get()) }

    // Parameters must arrive as PlaylistArgs, then Boolean. The two getOrNull() calls give null
    // when no definition exists instead of throwing.
    viewModel { (playlistId: PlaylistArgs, shortsEnabled: Boolean) ->
        VideoViewModel(
            args = playlistId,
            shortsEnabled = shortsEnabled,
            getPlaylistUseCase = get(),
            sendImpressionUseCase = get(),
            sendOpenPlaylistUseCase = get(),
            requestPlayerTokenUseCase = getOrNull(),
            resolveVideoUseCase = getOrNull(),
            observeBrdTimeUseCase = get(),
            observePlaylistBrdTimeUseCase = get(),
            sendPlaylistBeaconUseCase = get(),
            sendPlaylistImpressionUseCase = get(),
            updateLocalEventUseCase = get(),
            getMainCdnUseCase = get(),
            getMainSubCdnUseCase = get(),
            getMainIframeUseCase = get(),
            getThirdsIframesUseCase = get(),
            getPlayersUseCase = get(),
            getViewUseCase = get(),
            observeConnectivityUseCase = get(),
            getAdMobConfigUseCase = get(),
            adLoader = get(),
            repositoryGateway = get(),
            repositoryAdapter = get(),
            analytics = get()
        )
    }

    // Parameters must arrive as VideoQuery first, then shortsEnabled.
    viewModel { (query: VideoQuery, shortsEnabled: Boolean) ->
        ShortVideosViewModel(
            videoQuery = query,
            themeHolder = get(),
            videoQueue = get(),
            adLoader = get(),
            dataSource = get(),
            shortsEnabled = shortsEnabled
        )
    }

    // Only the TextValue's value is passed on, as secondaryText.
    viewModel { (name: TextValue) ->
        UserVideosViewModel(
            secondaryText = name.value,
            themeHolder = get(),
            videoQueue = get(),
            queueHolder = get(),
            availableCDNsUpdate = get()
        )
    }

    // Needs neither injected dependencies nor parameters.
    viewModel { OffsetListViewModel() }
}
