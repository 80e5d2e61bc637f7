package com.evtanex.nova

import android.content.pm.PackageManager
import android.os.Build
import app.announcement2.CdnRouteChecker
import app.announcement2.RouteRepository
import app.announcement2.ServiceHolder
import app.announcement2.TextHolder
import app.announcement2.TokenManager
import app.client.ClientInfo
import app.device.oaid.OaidDeviceIdProvider
import app.di.ServiceLocator
import app.feed.CloudRouteLoader
import app.model.AgentInviteCode
import app.model.AppInfo
import app.model.AuthConfig
import app.model.ConfigCallback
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
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.prefs.ConfigLoader

/**
 * The core services, wired as app/di2/KoinDefinition.kt wires them (its index in brackets). KoinDefinition and the
 * module holders of the start-up list (app/compose/screens/DispatchLambda.kt, kind 0) join this list as the classes
 * they name come into the build.
 */
private val coreModule = module {
    single { AppInfo(site = AuthConfig.Lsav, defaultEnvironment = ConfigCallback.Production) } // [0]
    single { TextHolder().apply { text = "" } } // [2]
    single { CloudRouteLoader(get(), get()) } // [3]
    single { ContextHolder(androidContext()) } // [4]
    single { TimingInterceptor() } // [5]
    single { RetrofitProvider(getOrNull()) } // [6]
    single { RemoteRepository(get(), get(), getOrNull(), get()) } // [1]
    single { AccountService(get(), get()) } // [7]
    single { SettingsRepository(androidContext(), get()) } // [8]
    single { // [11]: the invite code of the manifest's meta-data, empty when there is none
        val context = androidContext()
        AgentInviteCode(runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData.getString("agent_invite_code") ?: ""
        }.getOrDefault(""))
    }
    single { app.announcement2.TopicRepository(get(), get(), get()) } // [16]
    single { RouteRepository(get(), get(), get(), get(), get()) } bind RouteService::class // [17]
    single { CdnRouteChecker(get()) } bind ConfigProvider::class // [21]
    single { // [24]
        TokenManager(androidContext(), get(), get(), get<AgentInviteCode>().value, get(),
            "${Build.BRAND} ${Build.MODEL}", Build.VERSION.RELEASE, get())
    } bind ApiClient::class
    single { OaidDeviceIdProvider(androidApplication(), get(), get(), "${Build.BRAND} ${Build.MODEL}", Build.VERSION.RELEASE) } // [25]
    single { ClientInfo() }
    single { NovaLoggerManager(androidContext()) }
    single { ServiceHolder(get(), androidContext()) } // [20]
    single { app.announcement2.ContentLoader(get(), get(), get()) } // [26]
    factory { app.prefs.ActorReader(get()) } // app/di2/FactoryFunction.kt, kind 13
    factory { ConfigLoader(get()) } // app/di2/FactoryFunction.kt, kind 28
    app.core.AppModule(this) // the AppVest resolver and the services on it (Loggers.logger of the start-up list)
    single { AnalyticsService() }
    single { AppNavigator() } bind AppConfig::class // navigation.NavigatorModule of the start-up list
}

val appModule: List<Module> = listOf(
    coreModule,
    ServiceLocator.serviceHandle,
    app.launch.launchModule,
    app.util.viewModelModule,
    app.novel.novelModule,
    app.di8.videoModule,
    app.comic.di.comicDataModule,
    app.di3.accountModule,
    app.develop.ui.developerModule,
    app.di7.discoverModule,
    app.di4.gameModule,
    app.shortvideo.shortVideoModule,
)
