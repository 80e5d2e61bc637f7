/*
 * Registers Koin definitions: single entries build one shared instance on first request, factory
 * entries build a new one on every injection, and viewModel entries are scoped to their owner.
 * Every get() is resolved by the type of the constructor parameter it fills, so the graph only
 * works while each needed type has a definition in the loaded modules. The player view model and
 * the actor list view model take runtime values that the caller must pass with parametersOf.
 */
package app.di8

import android.content.Context
import android.media.AudioManager
import app.announcement2.VideoRepository
import app.convert.ConvertViewModel
import app.prefs.ErrorEmitter
import app.prefs.UrlResolver
import app.prefs.VideoQueryRetry
import app.prefs.VideoPauseTracker
import app.prefs.ViewRecordSender
import app.video.PlayerViewModel
import com.google.android.exoplayer2.ExoPlayer
import domain.VideoDataSource
import download.DownloadTracker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import settings.HistoryPreferences
import settings.PlaybackPreferences
import usecase.AddFavoriteUseCase
import usecase.AddWatchHistoryUseCase
import usecase.CheckFavoriteUseCase
import usecase.CountVideosUseCase
import usecase.GetActorsUseCase
import usecase.GetCommentsUseCase
import usecase.GetPlaybackHostsUseCase
import usecase.GetProducersUseCase
import usecase.GetSiteConfigUseCase
import usecase.GetVideosUseCase
import usecase.GetWalletUseCase
import usecase.LikeVideoUseCase
import usecase.ObserveAccessTokenUseCase
import usecase.ObserveLoginStateUseCase
import usecase.ObservePurchaseUseCase
import usecase.ObserveVideoUseCase
import usecase.ObserveWatchPermissionUseCase
import usecase.PurchaseVideoUseCase
import usecase.RemoveFavoriteUseCase
import usecase.ReportVideoUseCase
import usecase.SendCommentUseCase
import usecase.SendViewRecordUseCase
import usecase.ToggleFavoriteUseCase
import usecase.UnlikeVideoUseCase
import app.model.ActorId
import app.model.ProducerId
import app.video.ActorVideoViewModel

/**
 * The long-video repository, wired as app/di2/KoinDefinition.kt wires it ([27]), the use cases
 * over it that app/di8/AppModule.kt registers (UrlResolver buys, ViewRecordSender sends the watch
 * record), and the player's view model with its use cases, for a video id.
 */
val videoModule = module {
    // The same repository instance also answers requests for VideoDataSource, so use cases asking
    // for either type share its state.
    single { VideoRepository(get(), get(), get()) } bind VideoDataSource::class
    single { UrlResolver(get()) }
    single { ViewRecordSender(get()) }
    // One retry helper is shared by all of its consumers.
    single { VideoQueryRetry(get()) }

    // Use cases are factories, so each injection gets a fresh, unshared instance.
    factory { GetVideosUseCase(get(), get()) }
    factory { ObserveVideoUseCase(get()) }
    factory { ObserveLoginStateUseCase(get()) }
    factory { GetActorsUseCase(get()) }
    factory { ObserveAccessTokenUseCase(get()) }
    factory { GetProducersUseCase(get()) }
    factory { ObserveWatchPermissionUseCase(get(), get(), get(), get()) }
    factory { AddWatchHistoryUseCase(get()) }
    factory { ToggleFavoriteUseCase(get(), get()) }
    // One tracker is shared by every consumer, unlike the factory use cases around it.
    single { DownloadTracker() }
    factory { ReportVideoUseCase(get(), get(), get()) }
    factory { CountVideosUseCase(get(), get()) }
    factory { GetSiteConfigUseCase(get()) }
    // A new instance is built from the application context on each injection rather than held as a
    // singleton.
    factory { PlaybackPreferences(androidContext()) }
    factory { ObservePurchaseUseCase(get(), get()) }
    factory { HistoryPreferences(androidContext()) }
    factory { GetPlaybackHostsUseCase(get()) }
    factory { AddFavoriteUseCase(get()) }
    factory { RemoveFavoriteUseCase(get()) }
    factory { CheckFavoriteUseCase(get(), get()) }
    factory { SendViewRecordUseCase(get(), get(), get(), get(), get()) }
    factory { LikeVideoUseCase(get()) }
    factory { UnlikeVideoUseCase(get()) }
    // It has no dependencies and is kept as one shared instance.
    single { GetCommentsUseCase() }
    factory { SendCommentUseCase(get(), get(), get(), get()) }
    factory { PurchaseVideoUseCase(get()) }
    factory { GetWalletUseCase(get(), get()) }
    // The service is looked up from the application context each time, and the cast throws if it
    // is not an AudioManager.
    factory { androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // One player per view model: the view model releases it when it is cleared.
    factory<ExoPlayer> { ExoPlayer.Builder(androidContext()).build() }
    factory { VideoPauseTracker(get()) }
    factory { ErrorEmitter(get()) }

    // The video id must come first through parametersOf. The two getOrNull() arguments become null
    // when their type has no definition, where get() would throw instead.
    viewModel { (id: String) ->
        PlayerViewModel(
            id, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            getOrNull(), getOrNull(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    // The ad banners the paged lists put among their items.
    viewModel { ConvertViewModel(get()) }
    // The actor's or producer's video list (DependencyFactory kind 8): BaseActivity passes
    // parametersOf(ActorId?, ProducerId?), and either may be null.
    viewModel { (actorId: ActorId?, producerId: ProducerId?) ->
        ActorVideoViewModel(actorId?.value, producerId?.value, get(), get(), get(), get(), get(), get(), get(), get())
    }
}
