/*
 * Builds the app's Koin graph: a core module whose singletons mostly come from KoinDefinition
 * values cast by def, joined with the feature modules into appModule. A single is created lazily
 * on its first lookup and then shared. A factory is rebuilt on every lookup. A type declared with
 * bind can also be asked for by the bound interface, and that lookup returns the same instance.
 * The factories here take their constructor argument through get(), so that type must be declared
 * in one of the listed modules.
 */
package com.evtanex.nova

import app.announcement2.AccountApiRepository
import app.announcement2.ApkUpdateManager
import app.announcement2.AppComponent
import app.announcement2.CdnRouteChecker
import app.announcement2.Clock
import app.announcement2.GetPromotedDomainNameContinuation
import app.announcement2.KotlinInitializer
import app.announcement2.PlayDurationUploader
import app.announcement2.ServiceBundle
import app.announcement2.SourceHolder
import app.di2.KoinDefinition
import org.koin.core.definition.Definition
import app.announcement2.RouteRepository
import app.announcement2.ServiceHolder
import app.announcement2.TextHolder
import app.announcement2.TokenManager
import app.client.ClientInfo
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import app.device.oaid.OaidDeviceIdProvider
import app.di.ServiceLocator
import app.feed.CloudRouteLoader
import app.model.AgentInviteCode
import app.model.AppInfo
import app.remote.AccountService
import app.remote.ContextHolder
import app.remote.RemoteRepository
import app.remote.RetrofitProvider
import app.remote.TimingInterceptor
import app.service.AnalyticsService
import app.settings2.SettingsRepository
import com.evtanex.nova.core.logging.NovaLoggerManager
import domain.ApiClient
import effects.AppConfig
import effects.AppNavigator
import domain.ConfigProvider
import domain.RouteService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.prefs.ConfigLoader

/**
 * The core services, built by app/di2/KoinDefinition.kt (its index in brackets). The
 * module holders of the start-up list (app/compose/screens/DispatchLambda.kt, kind 0) join this list as the classes
 * they name come into the build.
 */
private val coreModule = module {
    // The type argument is what callers ask for, and def only casts the KoinDefinition to that
    // type.
    single<AppInfo>(definition = def(KoinDefinition.environment)) // [0]
    single<TextHolder>(definition = def(KoinDefinition.defaultLabel)) // [2]
    single<CloudRouteLoader>(definition = def(KoinDefinition.accountStore)) // [3]
    single<ContextHolder>(definition = def(KoinDefinition.preferencesStore)) // [4]
    single<TimingInterceptor>(definition = def(KoinDefinition.simpleFactory)) // [5]
    single<RetrofitProvider>(definition = def(KoinDefinition.sessionHolder)) // [6]
    // This comes after [6], but the order does not matter here, since no single is marked to be
    // created at start.
    single<RemoteRepository>(definition = def(KoinDefinition.repositoryBundle)) // [1]
    single<AccountService>(definition = def(KoinDefinition.networkClient)) // [7]
    single<SettingsRepository>(definition = def(KoinDefinition.tokenStore)) // [8]; [12] builds a second one, left out
    single<AdaptiveTrackSelection.Factory>(definition = def(KoinDefinition.userProfile)) // [9]
    single<ServiceBundle>(definition = def(KoinDefinition.deviceInfo)) // [10]
    single<AgentInviteCode>(definition = def(KoinDefinition.agentInviteCode)) // [11]
    single<AccountApiRepository>(definition = def(KoinDefinition.eventDispatcher)) // [13]
    single<SourceHolder>(definition = def(KoinDefinition.requestBuilder)) // [14]
    single<PlayDurationUploader>(definition = def(KoinDefinition.syncScheduler)) // [15]
    single<app.announcement2.TopicRepository>(definition = def(KoinDefinition.configReader)) // [16]
    // bind also registers this instance under RouteService, so get<RouteService>() and
    // get<RouteRepository>() return one object.
    single<RouteRepository>(definition = def(KoinDefinition.authGateway)) bind RouteService::class // [17]
    single<ApkUpdateManager>(definition = def(KoinDefinition.sessionRepository)) // [18]
    single<AppComponent>(definition = def(KoinDefinition.remoteSource)) // [19]
    single<CdnRouteChecker>(definition = def(KoinDefinition.loggerFactory)) bind ConfigProvider::class // [21]
    single<KotlinInitializer>(definition = def(KoinDefinition.telemetryClient)) // [22]
    single<GetPromotedDomainNameContinuation>(definition = def(KoinDefinition.analyticsTracker)) // [23]
    // As with [17] and [21], a lookup of the bound ApiClient returns this same TokenManager.
    single<TokenManager>(definition = def(KoinDefinition.contextProvider)) bind ApiClient::class // [24]
    single<OaidDeviceIdProvider>(definition = def(KoinDefinition.appInfoProvider)) // [25]
    single<Clock>(definition = def(KoinDefinition.fallbackModule)) // [29]
    // Built directly with no arguments, not through a KoinDefinition.
    single { ClientInfo() }
    // androidContext() needs the Android context handed to Koin at start; without it, resolving
    // this logger manager fails.
    single { NovaLoggerManager(androidContext()) }
    single<ServiceHolder>(definition = def(KoinDefinition.localSource)) // [20]
    single<app.announcement2.ContentLoader>(definition = def(KoinDefinition.systemInfoProvider)) // [26]
    // A new ActorReader is built on every lookup, and its argument is resolved from the graph by
    // its parameter type.
    factory { app.prefs.ActorReader(get()) } // app/di2/FactoryFunction.kt, kind 13
    factory { ConfigLoader(get()) } // app/di2/FactoryFunction.kt, kind 28
    // Receives this module's builder, so whatever it declares through it lands in coreModule
    // itself.
    app.core.AppModule(this) // the AppVest resolver and the services on it (Loggers.logger of the start-up list)
    single { AnalyticsService() }
    // The one AppNavigator is returned both for AppNavigator and for AppConfig lookups, such as
    // the koinInject<AppConfig>() of screens.
    single { AppNavigator() } bind AppConfig::class // navigation.NavigatorModule of the start-up list
}

/** A KoinDefinition as the definition of T: its index decides what it builds. */
@Suppress("UNCHECKED_CAST")
private fun <T> def(definition: KoinDefinition): Definition<T> = definition as Definition<T>

/**
 * Every module of the app in one list, core first. The last entry is a module built in place that
 * hands itself to HotlineModule and adds an AdSettings factory.
 */
val appModule: List<Module> = listOf(
    coreModule,
    ServiceLocator.serviceHandle,
    app.launch.launchModule,
    app.cms.channel.cmsModule,
    app.util.viewModelModule,
    app.novel.novelModule,
    app.di8.videoModule,
    app.comic.di.comicModule,
    app.di3.accountModule,
    app.develop.ui.developerModule,
    app.di7.discoverModule,
    app.di4.gameModule,
    app.shortvideo.shortVideoModule,
    appupdate.updateModule,
    app.scope.searchHistoryModule,
    app.home.homeModule,
    app.di8.webModule,
    module { app.di.hotline.HotlineModule(this); factory { app.ads.AdSettings() } }, // the app centre's SettingsViewModel
)
