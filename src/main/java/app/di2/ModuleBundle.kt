/*
 * Declares Koin dependency-injection modules that tell Koin how to build each class, either as one
 * shared instance or as a new instance for every request. Every definition calls a no-argument
 * constructor and none resolves another definition with get(), so the modules need no order among
 * themselves. They take effect only once passed to Koin's startup or module-loading calls. Any
 * class later obtained through get() or inject() comes from one of these definitions. Only
 * storageModule reads the Android context, so Koin must be started with androidContext before that
 * module's entries are resolved.
 */
package app.di2

import android.content.Context
import android.media.AudioManager
import app.device.oaid.OaidDeviceIdProvider
import app.feed.CloudRouteLoader
import app.model.AgentInviteCode
import app.model.AppInfo
import app.prefs.AccountHolder
import app.prefs.ActorReader
import app.prefs.AliasHolder
import app.prefs.BadgeHolder
import app.prefs.BridgeHolder
import app.prefs.CStringReader
import app.prefs.ChannelHolder
import app.prefs.ClockHolder
import app.prefs.ConfigFetchTask
import app.prefs.ConfigLoader
import app.prefs.ConnectionHolder
import app.remote.ContextHolder as PrefsContextHolder
import app.prefs.CounterContent
import app.prefs.CounterHolder
import app.prefs.CoverKeyProvider
import app.prefs.CursorHolder
import app.prefs.DeviceHolder
import app.prefs.EmailSender
import app.prefs.EmptyStream
import app.prefs.EngineHolder
import app.prefs.ErrorEmitter
import app.prefs.EventHolder
import app.prefs.FilterHolder
import app.prefs.FlagRunner
import app.prefs.GraphHolder
import app.prefs.HandleHolder
import app.prefs.InputEditorUtils
import app.prefs.ItemFilter
import app.prefs.ItemSelector
import app.prefs.KeyHolder
import app.prefs.KeyValueStore
import app.prefs.LayoutHolder
import app.prefs.LibraryIndex
import app.prefs.LinkHolder
import app.prefs.LinkPreviewer
import app.prefs.LogHolder
import app.prefs.LogUploader
import app.prefs.LookupFacade
import app.prefs.MediaPlayerHolder
import app.prefs.MetricHolder
import app.prefs.ModeSelector
import app.prefs.ModelHolder
import app.prefs.ModuleHolder
import app.prefs.NavigationState
import app.prefs.NoOpCallback
import app.prefs.NodeSource
import app.prefs.NoopListener
import app.prefs.OptionHolder
import app.prefs.OrderHistory
import app.prefs.PipeHolder
import app.prefs.PolicyHolder
import app.prefs.ProfileHolder
import app.prefs.ProviderHolder
import app.prefs.QueryBuilder
import app.prefs.QueueHolder
import app.prefs.RegionQuery
import app.prefs.RegistryHolder
import app.prefs.ReportHolder
import app.prefs.ResultHolder
import app.prefs.RetryPolicies
import app.prefs.RouteHolder
import app.prefs.SafeRunner
import app.prefs.ScopeHolder
import app.prefs.ServiceHolder
import app.prefs.SessionWriter
import app.prefs.SettingsHolder
import app.prefs.SingletonHolder
import app.announcement2.SourceHolder as PrefsSourceHolder
import app.prefs.SourceHolder2
import app.prefs.StoreHolder
import app.prefs.StoreSaver
import app.prefs.StoreUpdater
import app.prefs.TagHolder
import app.prefs.TagItem
import app.announcement2.TextHolder
import app.prefs.TimerHolder
import app.prefs.TimerHolder2
import app.prefs.TrackHolder
import app.prefs.VideoPauseTracker
import app.prefs.ViewHolder
import app.prefs.WidgetFactory
import app.prefs.WindowHolder
import app.prefs.ZoneHolder
import app.remote.ContextHolder
import app.remote.NovaRemoteDataSource
import app.remote.RemoteRepository
import app.remote.RetrofitProvider
import app.remote.TimingInterceptor
import app.settings2.SettingsRepository
import app.ui.components.UiProviderImpl
import domain.ApiClient
import domain.Cache
import domain.ConfigProvider
import domain.DebugLogger
import domain.FileStore
import domain.MediaStore2
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.announcement2.AnalyticsClient
import app.announcement2.AnnouncementRepository
import app.announcement2.ApkUpdateManager
import app.prefs.AuthHolder
import app.announcement2.Clock
import theme.ConfigStore
import app.announcement2.ConnectivityHolder
import app.announcement2.ContentLoader
import app.announcement2.PlayDurationUploader
import app.announcement2.ServiceBundle
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import app.announcement2.SourceHolder
import app.announcement2.TextHolder as ThemeTextHolder
import app.announcement2.TopicRepository
import app.announcement2.VideoRepository

/**
 * single means Koin creates AppInfo once, on first resolution, and hands that same object to every
 * later caller.
 */
val coreModule = module {
    single { AppInfo() }
}

/**
 * Almost every entry here is a singleton, so the clients, caches and repositories registered below
 * share one instance, and its state, for the whole process; the two factory entries are the
 * exceptions.
 */
val dataModule = module {
    single { ContextHolder() }
    single { TimingInterceptor() }
    single { RetrofitProvider() }
    single { NovaRemoteDataSource() }
    single { SettingsRepository() }
    // factory builds a new track selection factory on every resolution, so no state carries
    // between callers; ServiceBundle below behaves the same way.
    factory { AdaptiveTrackSelection.Factory() }
    factory { ServiceBundle() }
    single { AgentInviteCode() }
    single { RemoteRepository() }
    // ThemeTextHolder is an import alias of app.announcement2.TextHolder, so this singleton is
    // that class and not a separate type.
    single { ThemeTextHolder() }
    single { CloudRouteLoader() }
    single { TopicRepository() }
    single { ApiClient() }
    single { ApkUpdateManager() }
    single { Cache() }
    single { PlayDurationUploader() }
    single { ConfigProvider() }
    single { FileStore() }
    single { DebugLogger() }
    single { MediaStore2() }
    single { ConfigStore() }
    single { AnalyticsClient() }
    // This is the app.announcement2 SourceHolder, the same class imported under the
    // PrefsSourceHolder alias; SourceHolder2 is a different type that networkModule supplies as a
    // factory.
    single { SourceHolder() }
}

/**
 * OaidDeviceIdProvider is the only entry here, and as a singleton the same provider object serves
 * every caller.
 */
val domainModule = module {
    single { OaidDeviceIdProvider() }
}

/**
 * As singletons, these repositories and Clock are each built once, so every screen that resolves
 * them shares the same instance and any data it has loaded.
 */
val uiModule = module {
    single { ContentLoader() }
    single { AuthHolder() }
    single { VideoRepository() }
    single { AnnouncementRepository() }
    single { Clock() }
}

/**
 * ConnectivityHolder is the only singleton in this module; every other entry is a factory, so each
 * get() or inject() yields a fresh object and state held in one never reaches another caller.
 * Switching an entry between factory and single changes whether callers share its state.
 */
val networkModule = module {
    single { ConnectivityHolder() }
    // Factories are built only at resolution time, so a constructor that throws fails at the call
    // that resolves it, not when the module is loaded.
    factory { MetricHolder() }
    factory { LogHolder() }
    factory { KeyValueStore() }
    factory { ChannelHolder() }
    factory { SafeRunner() }
    factory { RegionQuery() }
    factory { ServiceHolder() }
    factory { CoverKeyProvider() }
    factory { StoreHolder() }
    factory { QueryBuilder() }
    factory { AccountHolder() }
    factory { ViewHolder() }
    factory { AliasHolder() }
    factory { BadgeHolder() }
    factory { BridgeHolder() }
    factory { ClockHolder() }
    factory { ConfigLoader() }
    factory { ConnectionHolder() }
    factory { CounterHolder() }
    factory { CStringReader() }
    factory { CursorHolder() }
    factory { DeviceHolder() }
    factory { EmailSender() }
    factory { EmptyStream() }
    factory { EngineHolder() }
    factory { ErrorEmitter() }
    factory { EventHolder() }
    factory { FilterHolder() }
    factory { GraphHolder() }
    factory { HandleHolder() }
    factory { InputEditorUtils() }
    factory { ItemFilter() }
    factory { ItemSelector() }
    factory { KeyHolder() }
    factory { LayoutHolder() }
    factory { LibraryIndex() }
    factory { LinkHolder() }
    factory { LinkPreviewer() }
    factory { LogUploader() }
    factory { LookupFacade() }
    factory { MediaPlayerHolder() }
    factory { ModeSelector() }
    factory { ModelHolder() }
    factory { ModuleHolder() }
    factory { NavigationState() }
    factory { NodeSource() }
    factory { NoOpCallback() }
    factory { NoopListener() }
    factory { OptionHolder() }
    factory { OrderHistory() }
    factory { PipeHolder() }
    factory { PolicyHolder() }
    factory { ProfileHolder() }
    factory { ProviderHolder() }
    factory { QueueHolder() }
    factory { RegistryHolder() }
    factory { ReportHolder() }
    factory { ResultHolder() }
    factory { RetryPolicies() }
    factory { RouteHolder() }
    factory { ScopeHolder() }
    factory { SessionWriter() }
    factory { SettingsHolder() }
    factory { SingletonHolder() }
    factory { SourceHolder2() }
    factory { StoreSaver() }
    factory { StoreUpdater() }
    factory { TagHolder() }
    factory { TagItem() }
    factory { TimerHolder() }
    factory { TimerHolder2() }
    factory { TrackHolder() }
    factory { VideoPauseTracker() }
    factory { WidgetFactory() }
    factory { WindowHolder() }
    factory { ActorReader() }
    factory { ZoneHolder() }
    factory { CounterContent() }
    factory { ConfigFetchTask() }
    factory { FlagRunner() }
}

/**
 * Both entries are singletons, so the system audio service is looked up once, on first resolution,
 * and then reused.
 */
val storageModule = module {
    // androidContext() returns the Context given to Koin at startup and fails if none was given;
    // getSystemService returns a plain Object, so the cast is what registers this definition under
    // the AudioManager type.
    single { androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // Registered under its concrete type only, so callers must request UiProviderImpl itself; a
    // request for an interface it implements does not match this definition.
    single { UiProviderImpl() }
}
