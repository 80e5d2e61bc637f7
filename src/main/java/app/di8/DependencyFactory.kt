/*
 * Builds each object the Koin module registers: a single class implements Koin's definition
 * function type, and each companion constant fixes an integer kind that invoke switches on to
 * choose what to construct. Koin calls invoke with the resolving scope and the caller's
 * parameters; most branches fetch collaborators with scope.get, which throws when a type has no
 * definition, while ProductionFetcher and TokenHolder use getOrNull and may come back null. A few
 * helpers such as VideoLoader and ResultHolder are created inline for the player view model but
 * resolved from the scope for the other view models. Only kinds 7 and 8 read positional
 * parameters, so callers must supply them in the expected order.
 */
package app.di8

import android.media.AudioManager
import common.DeferredAction
import data.AccountService
import app.announcement2.ContentLoader
import app.announcement2.TopicRepository
import data.VideoRepositoryImpl
import domain.ConfigProvider
import domain.LocalStore
import domain.PreferenceStore
import domain.SyncSource
import app.announcement2.VideoRepository
import app.init.ProductionFetcher
import app.init.TokenHolder
import model.AccountId
import app.model.ActorId
import app.model.AppInfo
import app.model.ProducerId
import remote.RemoteApi
import service.AdLoader
import service.Prefs
import usecase.ActorFilter
import app.prefs.ActorReader
import app.prefs.AuthHolder
import usecase.ClickAction
import app.prefs.ClockHolder
import app.prefs.ErrorEmitter
import app.prefs.EventHolder
import app.prefs.FlagHolder
import usecase.HistoryRecorder
import app.prefs.MetricHolder
import app.prefs.ModeSelector
import app.prefs.NavigationState
import app.prefs.NodeSource
import app.prefs.OrderHistory
import usecase.PlaybackTracker
import usecase.QueueManager
import app.prefs.RegistryHolder
import app.prefs.ResultHolder
import app.prefs.SourceHolder
import app.prefs.StateHolder
import app.prefs.TagMapper
import usecase.TopicReader
import app.prefs.UrlResolver
import usecase.VideoLoader
import app.prefs.VideoPauseTracker
import app.prefs.VideoQueryRetry
import app.prefs.ViewRecordSender
import app.prefs.WindowHolder
import util.Guards
import app.video.ActorListViewModel
import app.video.ActorVideoViewModel
import app.video.PagedStateViewModel
import app.video.PlayerViewModel
import com.google.android.exoplayer2.ExoPlayer
import org.koin.android.ext.koin.androidContext

/**
 * kind is fixed when the constant is created and is read only by the when in invoke; the values 0
 * to 18 each have their own branch, and any other number falls to the final else.
 */
class DependencyFactory(
    @JvmField val kind: Int
) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any? {

    /**
     * Twenty shared instances, kinds 0 to 19, each kind used once; AppModule passes these
     * constants into its BeanDefinitions instead of creating new factories.
     */
    companion object {
        @JvmField val PLAYBACK_TRACKER = DependencyFactory(0)
        @JvmField val ACTOR_FILTER = DependencyFactory(1)
        @JvmField val HISTORY_RECORDER = DependencyFactory(2)
        @JvmField val QUEUE_MANAGER = DependencyFactory(3)
        @JvmField val BUFFER_HOLDER = DependencyFactory(4)
        @JvmField val TRACK_HOLDER = DependencyFactory(5)
        @JvmField val VIDEO_REPOSITORY = DependencyFactory(6)
        @JvmField val PLAYER_VIEWMODEL = DependencyFactory(7)
        @JvmField val ACTOR_VIDEO_VIEWMODEL = DependencyFactory(8)
        @JvmField val ACTOR_LIST_VIEWMODEL = DependencyFactory(9)
        @JvmField val MEDIA_PLAYER = DependencyFactory(10)
        @JvmField val PAGED_STATE_VIEWMODEL = DependencyFactory(11)
        @JvmField val MODE_SELECTOR = DependencyFactory(12)
        @JvmField val EVENT_HOLDER = DependencyFactory(13)
        @JvmField val ACTOR_READER = DependencyFactory(14)
        @JvmField val CLOCK_HOLDER = DependencyFactory(15)
        @JvmField val TAG_MAPPER = DependencyFactory(16)
        @JvmField val VIEW_RECORD_SENDER = DependencyFactory(17)
        @JvmField val URL_RESOLVER = DependencyFactory(18)
        /**
         * Kind 19 has no branch of its own; StateHolder is reached through the else, so a new
         * constant added after it also needs its own branch or it will silently build a
         * StateHolder.
         */
        @JvmField val STATE_HOLDER = DependencyFactory(19)
    }

    /**
     * Each get is followed by a cast that narrows Koin's result to the constructor parameter type;
     * def is ignored except by kinds 7 and 8.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, def: org.koin.core.parameter.ParametersHolder): Any? {
        return when (kind) {
            // This branch and kinds 2, 3 and 13 to 19 each wrap nothing but the VideoRepository
            // that kind 6 builds, so each of them fails whenever the repository cannot be built.
            0 -> PlaybackTracker(scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository)
            // ActorFilter resolves ActorReader, which kind 14 builds from the repository, so this
            // lookup runs two definitions deep.
            1 -> ActorFilter(scope.get<ActorReader>(ActorReader::class, null, null) as ActorReader)
            2 -> HistoryRecorder(scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository)
            3 -> QueueManager(scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository)
            4 -> {
                // Resolves the source, then always fails.
                Guards.accept(scope.get<SyncSource>(SyncSource::class, null, null))
                throw NullPointerException()
            }
            5 -> {
                // Resolves the source, then always fails.
                Guards.accept(scope.get<SyncSource>(SyncSource::class, null, null))
                throw NullPointerException()
            }
            // The repository's three stores come from definitions that AppModule does not
            // register, so this branch throws unless another loaded module provides RemoteApi,
            // LocalStore and PreferenceStore.
            6 -> VideoRepositoryImpl(
                scope.get<RemoteApi>(RemoteApi::class, null, null) as RemoteApi,
                scope.get<LocalStore>(LocalStore::class, null, null) as LocalStore,
                scope.get<PreferenceStore>(PreferenceStore::class, null, null) as PreferenceStore
            )
            // Assembles the player view model from one caller parameter plus thirty-two
            // collaborators, some resolved and some built on the spot.
            7 -> {
                // The AccountId at parameter index 0 is cast as non-null, so a null there makes
                // the cast throw; only its value reaches the constructor.
                val id = (def.elementAt<AccountId>(0, AccountId::class) as AccountId).value
                val urlResolver = scope.get<UrlResolver>(UrlResolver::class, null, null) as UrlResolver
                val actorReader = scope.get<ActorReader>(ActorReader::class, null, null) as ActorReader
                val playbackTracker = scope.get<PlaybackTracker>(PlaybackTracker::class, null, null) as PlaybackTracker
                // Made new for each view model around ContentLoader, whereas kinds 8 and 9 obtain
                // VideoLoader from the scope.
                val videoLoader = VideoLoader(scope.get<ContentLoader>(ContentLoader::class, null, null) as ContentLoader)
                // TopicReader here and NodeSource below each wrap the same resolved LocalStore in
                // a fresh object.
                val topicReader = TopicReader(scope.get<LocalStore>(LocalStore::class, null, null) as LocalStore)
                // A ResultHolder created here belongs to this view model alone; kinds 8 and 11
                // resolve theirs from the scope instead.
                val resultHolder = ResultHolder(scope.get<TopicRepository>(TopicRepository::class, null, null) as TopicRepository)
                val authHolder = scope.get<AuthHolder>(AuthHolder::class, null, null) as AuthHolder
                val historyRecorder = scope.get<HistoryRecorder>(HistoryRecorder::class, null, null) as HistoryRecorder
                val accountAction = DeferredAction(scope.get<AccountService>(AccountService::class, null, null) as AccountService, 27)
                // Resolved through the ExoPlayer definition that kind 10 builds.
                val player = scope.get<com.google.android.exoplayer2.ExoPlayer>(com.google.android.exoplayer2.ExoPlayer::class, null, null) as com.google.android.exoplayer2.ExoPlayer
                val stateHolder = scope.get<StateHolder>(StateHolder::class, null, null) as StateHolder
                val nodeSource = NodeSource(scope.get<LocalStore>(LocalStore::class, null, null) as LocalStore)
                val actorFilter = scope.get<ActorFilter>(ActorFilter::class, null, null) as ActorFilter
                val pauseTracker = scope.get<VideoPauseTracker>(VideoPauseTracker::class, null, null) as VideoPauseTracker
                // getOrNull makes this and the TokenHolder lookup optional: without a definition
                // the view model receives null, while every other lookup in this branch throws.
                val productionFetcher = scope.getOrNull<ProductionFetcher>(ProductionFetcher::class, null, null) as ProductionFetcher?
                val tokenHolder = scope.getOrNull<TokenHolder>(TokenHolder::class, null, null) as TokenHolder?
                val adLoader = scope.get<AdLoader>(AdLoader::class, null, null) as AdLoader
                val queryRetry = scope.get<VideoQueryRetry>(VideoQueryRetry::class, null, null) as VideoQueryRetry
                val prefs = scope.get<Prefs>(Prefs::class, null, null) as Prefs
                val navigationState = scope.get<NavigationState>(NavigationState::class, null, null) as NavigationState
                val clockHolder = scope.get<ClockHolder>(ClockHolder::class, null, null) as ClockHolder
                val tagMapper = scope.get<TagMapper>(TagMapper::class, null, null) as TagMapper
                val modeSelector = scope.get<ModeSelector>(ModeSelector::class, null, null) as ModeSelector
                val windowHolder = scope.get<WindowHolder>(WindowHolder::class, null, null) as WindowHolder
                // AudioManager is another type that AppModule does not define; it must come from
                // some other loaded module.
                val audioManager = scope.get<AudioManager>(AudioManager::class, null, null) as AudioManager
                val eventHolder = scope.get<EventHolder>(EventHolder::class, null, null) as EventHolder
                val viewRecordSender = scope.get<ViewRecordSender>(ViewRecordSender::class, null, null) as ViewRecordSender
                val registryHolder = scope.get<RegistryHolder>(RegistryHolder::class, null, null) as RegistryHolder
                val sourceHolder = scope.get<SourceHolder>(SourceHolder::class, null, null) as SourceHolder
                val errorEmitter = scope.get<ErrorEmitter>(ErrorEmitter::class, null, null) as ErrorEmitter
                val clickAction = scope.get<ClickAction>(ClickAction::class, null, null) as ClickAction
                val appInfo = scope.get<AppInfo>(AppInfo::class, null, null) as AppInfo
                // Arguments are positional and listed in a different order from the locals above,
                // so when the constructor changes, match each argument to its parameter by
                // position rather than by where its local is declared.
                PlayerViewModel(
                    id,
                    actorReader,
                    playbackTracker,
                    urlResolver,
                    videoLoader,
                    topicReader,
                    resultHolder,
                    authHolder,
                    nodeSource,
                    historyRecorder,
                    accountAction,
                    stateHolder,
                    actorFilter,
                    pauseTracker,
                    productionFetcher,
                    tokenHolder,
                    adLoader,
                    queryRetry,
                    prefs,
                    navigationState,
                    clockHolder,
                    tagMapper,
                    modeSelector,
                    windowHolder,
                    errorEmitter,
                    clickAction,
                    eventHolder,
                    viewRecordSender,
                    registryHolder,
                    sourceHolder,
                    audioManager,
                    appInfo,
                    player
                )
            }
            // Both identifiers are cast to nullable types and unwrapped with ?., so a null actor
            // at index 0 or producer at index 1 passes null to the view model instead of failing.
            8 -> {
                val actorId = def.elementAt<ActorId>(0, ActorId::class) as ActorId?
                val actor = actorId?.value
                // The producer is read from index 1, so a caller that has only a producer must
                // still put something, such as null, at index 0.
                val producerId = def.elementAt<ProducerId>(1, ProducerId::class) as ProducerId?
                val producer = producerId?.value
                val videoLoader = scope.get<VideoLoader>(VideoLoader::class, null, null) as VideoLoader
                val resultHolder = scope.get<ResultHolder>(ResultHolder::class, null, null) as ResultHolder
                val actorReader = scope.get<ActorReader>(ActorReader::class, null, null) as ActorReader
                val prefs = scope.get<Prefs>(Prefs::class, null, null) as Prefs
                val adLoader = scope.get<AdLoader>(AdLoader::class, null, null) as AdLoader
                val flagHolder = scope.get<FlagHolder>(FlagHolder::class, null, null) as FlagHolder
                val navigationState = scope.get<NavigationState>(NavigationState::class, null, null) as NavigationState
                // Unlike the player branch, this view model also receives the repository directly
                // rather than only through wrappers.
                val repository = scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository
                ActorVideoViewModel(
                    actor,
                    producer,
                    actorReader,
                    videoLoader,
                    resultHolder,
                    prefs,
                    adLoader,
                    navigationState,
                    flagHolder,
                    repository
                )
            }
            // Takes no caller parameters; all three collaborators are resolved from the scope.
            9 -> ActorListViewModel(
                scope.get<VideoLoader>(VideoLoader::class, null, null) as VideoLoader,
                scope.get<OrderHistory>(OrderHistory::class, null, null) as OrderHistory,
                scope.get<MetricHolder>(MetricHolder::class, null, null) as MetricHolder
            )
            10 -> {
                // Builds the player; a builder may be built only once.
                val context = scope.androidContext()
                // androidContext reads the Context given to Koin at startup and throws if Koin was
                // started without one.
                val builder = ExoPlayer.Builder(context)
                // Each call for kind 10 creates a new builder, so no builder is shared between
                // calls.
                builder.build()
            }
            // Shares a resolved ResultHolder with kind 8, unlike the one kind 7 creates for
            // itself.
            11 -> PagedStateViewModel(scope.get<ResultHolder>(ResultHolder::class, null, null) as ResultHolder)
            12 -> {
                scope.get<ConfigProvider>(ConfigProvider::class, null, null) as ConfigProvider
                ModeSelector()
            }
            // Kinds 13 to 18 and the else all take one VideoRepository argument; adding a similar
            // type means a new companion constant, a branch here and a matching definition in
            // AppModule.
            13 -> EventHolder(scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository)
            14 -> ActorReader(scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository)
            15 -> ClockHolder(scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository)
            16 -> TagMapper(scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository)
            17 -> ViewRecordSender(scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository)
            // Kind 18 is the last explicit branch; kind 19, and any unlisted value, reaches the
            // else below and gets a StateHolder.
            18 -> UrlResolver(scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository)
            else -> StateHolder(scope.get<VideoRepository>(VideoRepository::class, null, null) as VideoRepository)
        }
    }
}
