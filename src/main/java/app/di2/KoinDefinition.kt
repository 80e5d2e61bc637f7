/*
 * Builds the objects that a Koin container hands out, using one function class whose integer index
 * picks which type to construct. Each preset instance in the companion fixes an index, and invoke
 * switches on it. Each branch asks the given Scope for its dependencies and then calls a
 * constructor. A required lookup that has no definition throws, which aborts the whole
 * construction. Optional lookups give null, and list lookups can give an empty list. The order of
 * the lookups inside a branch decides which missing definition is reported first.
 */
package app.di2

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import app.announcement2.AnnouncementRepository
import app.announcement2.AppComponent
import app.announcement2.CdnRouteChecker
import app.announcement2.Clock
import app.announcement2.ContentLoader
import app.announcement2.TokenManager as DropdownItemContent
import app.announcement2.ApkUpdateManager
import app.announcement2.KotlinInitializer
import app.announcement2.PlayDurationUploader
import app.announcement2.RouteRepository
import app.announcement2.ServiceBundle
import app.announcement2.ServiceHolder
import app.announcement2.SourceHolder
import app.announcement2.TextHolder
import app.announcement2.TopicRepository
import app.announcement2.VideoRepository
import app.announcement2.AccountApiRepository
import app.announcement2.GetPromotedDomainNameContinuation
import app.device.oaid.OaidDeviceIdProvider
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import app.feed.CloudRouteLoader
import app.model.AgentInviteCode
import app.model.AppInfo
import app.model.AuthConfig
import app.model.ConfigCallback
import app.remote.AccountService
import app.remote.RemoteRepository as ApiFactory
import app.remote.ContextHolder
import app.remote.RetrofitProvider
import app.remote.TimingInterceptor
import app.settings2.SettingsRepository
import domain.ApiClient
import domain.RouteService as Cache
import domain.ConfigProvider
import domain.DomainProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import proxy.ProxyAddressResolver
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import com.evtanex.nova.core.logging.NovaLogger
import java.util.ArrayList
import kotlinx.coroutines.runBlocking
import org.koin.android.error.MissingAndroidContextException
import org.koin.android.ext.koin.androidContext

/**
 * A two-argument function of (Scope, ParametersHolder). The arity is passed to Lambda, and index
 * alone decides which object invoke returns.
 */
class KoinDefinition(arity: Int, @JvmField val index: Int) : Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {

    /**
     * Scope is the only input the branches use. The ParametersHolder is never read, so
     * caller-supplied parameters have no effect on what is built.
     */
    override fun invoke(
        `$this$single`: Scope,
        `it`: ParametersHolder,
    ): Any? {
        // Indices 0 through 28 each have their own branch. Any other value, including 29 and
        // negative numbers, falls through to the else branch.
        return when (this.index) {
            0 -> AppInfo(
                site = AuthConfig.Lsav,
                defaultEnvironment = if ("prod".equals(
                        "qat",
                        ignoreCase = true
                    )
                ) {
                    ConfigCallback.Qat
                } else if ("prod".equals(
                        "stage",
                        ignoreCase = true
                    )
                ) {
                    ConfigCallback.Stage
                } else {
                    ConfigCallback.Production
                }
            )

            // The ProxyAddressResolver lookup uses getOrNull, so ApiFactory is built with null
            // when none is defined. RetrofitProvider, SettingsRepository and CloudRouteLoader must
            // all resolve.
            1 -> ApiFactory(
                `$this$single`.get<RetrofitProvider>(),
                `$this$single`.get<SettingsRepository>(),
                `$this$single`.getOrNull<ProxyAddressResolver>(),
                `$this$single`.get<CloudRouteLoader>()
            )

            // The holder starts with an empty string as its text.
            2 -> TextHolder().apply { text = "" }
            3 -> CloudRouteLoader(
                `$this$single`.get<SettingsRepository>(),
                `$this$single`.get<AppInfo>()
            )

            // androidContext() throws MissingAndroidContextException when the Koin application was
            // started without a context.
            4 -> ContextHolder(`$this$single`.androidContext())
            5 -> TimingInterceptor()
            6 -> RetrofitProvider(
                `$this$single`.getOrNull<ProxyAddressResolver>()
            )

            7 -> {
                // ApiFactory is resolved before AppInfo. If both are missing, the ApiFactory
                // failure is the one reported.
                val apiFactory = `$this$single`.get<ApiFactory>()
                AccountService(
                    `$this$single`.get<AppInfo>(),
                    apiFactory
                )
            }

            // Index 12 builds SettingsRepository the same way, from the Android context and
            // AppInfo.
            8 -> SettingsRepository(
                `$this$single`.androidContext(),
                `$this$single`.get<AppInfo>()
            )

            9 -> {
                // Dependencies are still resolved although the instance takes none
                `$this$single`.androidContext()
                `$this$single`.get<AppInfo>()
                // A missing Android context or AppInfo still throws before the track selection
                // factory is created (app/announcement2/ShardPlanner.java is a copy of its planning).
                AdaptiveTrackSelection.Factory()
            }

            10 -> ServiceBundle(
                `$this$single`.androidContext(),
                `$this$single`.get<AppInfo>()
            )

            // Produces the invite code. It is read from manifest meta-data only when the settings
            // say no agent is bound, and otherwise stays empty.
            11 -> {
                val context = `$this$single`.androidContext()
                val settingsRepository = `$this$single`.get<SettingsRepository>()
                var inviteCode = ""
                try {
                    val isAgentBound =
                        runBlocking {
                            // runBlocking suspends nothing here. It blocks the thread that is
                            // resolving the dependency until isAgentBound() returns.
                            settingsRepository.isAgentBound()
                        }
                    if (!isAgentBound) {
                        val appInfo = context.packageManager.getApplicationInfo(
                            context.packageName,
                            PackageManager.GET_META_DATA
                        )
                        // A missing package or a null metaData Bundle throws, and the catch below
                        // handles it. A missing "agent_invite_code" key yields "" through the
                        // elvis operator.
                        inviteCode = appInfo.metaData.getString("agent_invite_code") ?: ""
                    }
                } catch (e: Throwable) {
                    // Any Throwable, including a failure from isAgentBound(), is printed and
                    // swallowed. In that case AgentInviteCode("") is returned rather than the
                    // construction failing.
                    e.printStackTrace()
                }
                AgentInviteCode(inviteCode)
            }

            12 -> SettingsRepository(
                `$this$single`.androidContext(),
                `$this$single`.get<AppInfo>()
            )

            13 -> AccountApiRepository(
                `$this$single`.get<AccountService>(),
                `$this$single`.get<ApiClient>()
            )

            14 -> SourceHolder(
                `$this$single`.get<SettingsRepository>()
            )

            // getAll collects every DomainProvider definition visible to the scope. The list is
            // empty when none are declared.
            15 -> PlayDurationUploader(
                `$this$single`.get<SettingsRepository>(),
                `$this$single`.getAll<DomainProvider>()
            )

            // TopicRepository, ContentLoader (index 26) and VideoRepository (index 27) all take
            // the same three dependencies in the same order.
            16 -> TopicRepository(
                `$this$single`.get<AccountService>(),
                `$this$single`.get<ApiClient>(),
                `$this$single`.get<ConfigProvider>()
            )

            // Five required lookups. The first one that is missing stops construction.
            17 -> RouteRepository(
                `$this$single`.get<SettingsRepository>(),
                `$this$single`.get<AccountService>(),
                `$this$single`.get<ApiFactory>(),
                `$this$single`.get<AppInfo>(),
                `$this$single`.get<CloudRouteLoader>()
            )

            18 -> {
                val accountService = `$this$single`.get<AccountService>()
                val settingsRepository = `$this$single`.get<SettingsRepository>()
                val context = `$this$single`.androidContext()
                // Only the string value of the AgentInviteCode is handed to ApkUpdateManager, so
                // an unbound agent with a manifest code passes that code, and a bound agent passes
                // "".
                val agentInviteCode = `$this$single`.get<AgentInviteCode>()
                val cache = `$this$single`.get<Cache>()
                `$this$single`.getOrNull<ProxyAddressResolver>()
                val appInfo = `$this$single`.get<AppInfo>()
                ApkUpdateManager(
                    settingsRepository,
                    agentInviteCode.value,
                    accountService,
                    cache,
                    context,
                    appInfo
                )
            }

            19 -> AppComponent(`$this$single`.androidContext())
            20 -> ServiceHolder(
                `$this$single`.get<SettingsRepository>(),
                `$this$single`.androidContext()
            )

            21 -> CdnRouteChecker(
                `$this$single`.get<AccountService>()
            )

            22 -> {
                // Dependencies are still resolved although the instance takes none
                `$this$single`.get<AccountService>()
                `$this$single`.get<ApiClient>()
                `$this$single`.get<SettingsRepository>()
                `$this$single`.get<AppInfo>()
                // The value returned from this branch is the KotlinInitializer created here.
                val kotlinInitializer = KotlinInitializer()
                NovaLogger()
                kotlinInitializer
            }

            23 -> GetPromotedDomainNameContinuation(
                `$this$single`.androidContext(),
                `$this$single`.get<AppInfo>()
            )

            // Device text is built from Build.BRAND and Build.MODEL joined by a space. For
            // example, BRAND "acme" and MODEL "X1" give "acme X1", and Build.VERSION.RELEASE
            // supplies the OS version string.
            24 -> DropdownItemContent(
                `$this$single`.androidContext(),
                `$this$single`.get<AccountService>(),
                `$this$single`.get<SettingsRepository>(),
                `$this$single`.get<AgentInviteCode>().value,
                `$this$single`.get<OaidDeviceIdProvider>(),
                "${android.os.Build.BRAND} ${android.os.Build.MODEL}",
                android.os.Build.VERSION.RELEASE,
                `$this$single`.get<AppInfo>()
            )

            25 -> {
                // Any Exception from the Application lookup is replaced by
                // MissingAndroidContextException with a setup hint. The original exception is not
                // attached as its cause.
                val application: Application = try {
                    `$this$single`.get<Application>()
                } catch (e: Exception) {
                    throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
                }
                OaidDeviceIdProvider(
                    application,
                    `$this$single`.get<SettingsRepository>(),
                    `$this$single`.get<AccountService>(),
                    "${android.os.Build.BRAND} ${android.os.Build.MODEL}",
                    android.os.Build.VERSION.RELEASE
                )
            }

            26 -> ContentLoader(
                `$this$single`.get<AccountService>(),
                `$this$single`.get<ApiClient>(),
                `$this$single`.get<ConfigProvider>()
            )

            27 -> VideoRepository(
                `$this$single`.get<AccountService>(),
                `$this$single`.get<ApiClient>(),
                `$this$single`.get<ConfigProvider>()
            )

            // Dependencies are resolved in the order SettingsRepository, ApiClient,
            // AccountService, matching the constructor's argument order.
            28 -> AnnouncementRepository(
                `$this$single`.get<SettingsRepository>(),
                `$this$single`.get<ApiClient>(),
                `$this$single`.get<AccountService>()
            )

            else -> {
                // TimingInterceptor must be resolvable even though its instance is not used, so a
                // missing definition makes this branch throw. Otherwise a new Clock is returned.
                `$this$single`.get<TimingInterceptor>()
                val clock = Clock()
                ArrayList<Any>()
                clock
            }
        }
    }

    /**
     * Holds thirty preset instances, all with arity 2 and with indices 0 through 29. What each one
     * produces is set by its index, not by its field name.
     */
    companion object {
        /**
         * Index 0, so invoking this builds AppInfo with the Production environment.
         */
        @JvmField val environment = KoinDefinition(2, 0)
        @JvmField val repositoryBundle = KoinDefinition(2, 1)
        @JvmField val defaultLabel = KoinDefinition(2, 2)
        @JvmField val accountStore = KoinDefinition(2, 3)
        @JvmField val preferencesStore = KoinDefinition(2, 4)
        @JvmField val simpleFactory = KoinDefinition(2, 5)
        @JvmField val sessionHolder = KoinDefinition(2, 6)
        @JvmField val networkClient = KoinDefinition(2, 7)
        @JvmField val tokenStore = KoinDefinition(2, 8)
        @JvmField val userProfile = KoinDefinition(2, 9)
        @JvmField val deviceInfo = KoinDefinition(2, 10)
        /**
         * Index 11 selects the branch that returns AgentInviteCode.
         */
        @JvmField val agentInviteCode = KoinDefinition(2, 11)
        @JvmField val cacheManager = KoinDefinition(2, 12)
        @JvmField val eventDispatcher = KoinDefinition(2, 13)
        @JvmField val requestBuilder = KoinDefinition(2, 14)
        @JvmField val syncScheduler = KoinDefinition(2, 15)
        @JvmField val configReader = KoinDefinition(2, 16)
        @JvmField val authGateway = KoinDefinition(2, 17)
        @JvmField val sessionRepository = KoinDefinition(2, 18)
        @JvmField val remoteSource = KoinDefinition(2, 19)
        @JvmField val localSource = KoinDefinition(2, 20)
        @JvmField val loggerFactory = KoinDefinition(2, 21)
        @JvmField val telemetryClient = KoinDefinition(2, 22)
        @JvmField val analyticsTracker = KoinDefinition(2, 23)
        @JvmField val contextProvider = KoinDefinition(2, 24)
        /**
         * Index 25 builds an OaidDeviceIdProvider, not an AppInfo.
         */
        @JvmField val appInfoProvider = KoinDefinition(2, 25)
        @JvmField val systemInfoProvider = KoinDefinition(2, 26)
        @JvmField val featureFlags = KoinDefinition(2, 27)
        @JvmField val clockProvider = KoinDefinition(2, 28)
        /**
         * Index 29 has no branch of its own, so it reaches else and yields a Clock.
         */
        @JvmField val fallbackModule = KoinDefinition(2, 29)
    }
}
