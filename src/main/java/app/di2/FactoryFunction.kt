/*
 * Builds one object per call for a Koin container, with the integer kind fixed at construction
 * choosing which of thirty branches runs. Each branch first passes null, a KClass and null to
 * scope.a and types the returned value by its declared local. In most branches that value then
 * goes to the constructor of the object the branch returns. Nothing is cached here: every call
 * runs a constructor, so each invocation yields a new instance. The only state is the immutable
 * kind, and the result is typed Any, so the caller must cast it to the class the chosen branch
 * builds.
 */
package app.di2

import app.prefs.ActorReader
import app.prefs.ChannelHolder
import app.prefs.CounterHolder
import app.prefs.CStringReader
import app.prefs.ConfigLoader
import app.prefs.CursorHolder
import app.prefs.DeviceHolder
import app.prefs.FilterHolder
import app.prefs.FlagRunner
import app.prefs.HandleHolder
import app.prefs.KeyHolder
import app.prefs.KeyValueStore
import app.prefs.LayoutHolder
import app.prefs.LogHolder
import app.prefs.LookupFacade
import app.prefs.NavigationState
import app.prefs.NodeSource
import app.prefs.OrderHistory
import app.prefs.ProfileHolder
import app.prefs.ProviderHolder
import app.prefs.RegistryHolder
import app.prefs.ResultHolder
import app.prefs.RouteHolder
import app.prefs.ScopeHolder
import app.prefs.SessionWriter
import app.prefs.SingletonHolder
import app.prefs.TagHolder
import app.prefs.TrackHolder
import app.prefs.WindowHolder
import app.prefs.ZoneHolder
import domain.ApiClient
import domain.Cache
import domain.FileStore
import domain.MediaStore2
import org.koin.core.scope.Scope
import theme.AppConfig
import app.announcement2.ContentLoader
import app.announcement2.ServiceHolder
import app.announcement2.VideoRepository
import kotlin.jvm.internal.Reflection

// Koin factory definitions; the kind selects which dependency is resolved and which instance is built.
class FactoryFunction(private val kind: Int) : Function2<Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * Scope serves only as the receiver of the a calls, and the object built by the matched branch
     * is returned as Any.
     */
    override fun invoke(scope: Scope, params: org.koin.core.parameter.ParametersHolder): Any {
        // Kind is matched against the literals 0 through 28, and when takes the first branch that
        // matches. Any other value, for example 29, 100 or -1, reaches the else branch rather than
        // throwing, so an out-of-range kind yields a SingletonHolder.
        return when (kind) {
            0 -> {
                // Reflection.getOrCreateKotlinClass turns the Java class object into a KClass,
                // which is the form passed to scope.a. Because that call runs before the
                // constructor, an exception from it propagates out of invoke and no object is
                // built. Kinds 0 and 2 through 7 all follow this Cache pattern; for example, kind
                // 5 yields LayoutHolder(cache).
                val cache: Cache = scope.a(null, Reflection.getOrCreateKotlinClass(Cache::class.java), null)
                CursorHolder(cache = cache)
            }
            1 -> {
                // Kind 1 passes its ApiClient under the parameter name client, whereas kinds 17 to
                // 21 and 23 pass theirs under api. Arguments are passed by name, so renaming
                // either constructor parameter breaks only the branches that use that name.
                val apiClient: ApiClient = scope.a(null, Reflection.getOrCreateKotlinClass(ApiClient::class.java), null)
                LogHolder(client = apiClient)
            }
            2 -> {
                val cache: Cache = scope.a(null, Reflection.getOrCreateKotlinClass(Cache::class.java), null)
                DeviceHolder(cache = cache)
            }
            3 -> {
                val cache: Cache = scope.a(null, Reflection.getOrCreateKotlinClass(Cache::class.java), null)
                ScopeHolder(cache = cache)
            }
            4 -> {
                val cache: Cache = scope.a(null, Reflection.getOrCreateKotlinClass(Cache::class.java), null)
                TagHolder(cache = cache)
            }
            5 -> {
                val cache: Cache = scope.a(null, Reflection.getOrCreateKotlinClass(Cache::class.java), null)
                LayoutHolder(cache = cache)
            }
            6 -> {
                val cache: Cache = scope.a(null, Reflection.getOrCreateKotlinClass(Cache::class.java), null)
                ProfileHolder(cache = cache)
            }
            7 -> {
                val cache: Cache = scope.a(null, Reflection.getOrCreateKotlinClass(Cache::class.java), null)
                WindowHolder(cache = cache)
            }
            8 -> {
                // Kinds 8 to 11 share the AppConfig request, and kinds 8, 9 and 11 pass the result
                // on as config.
                val appConfig: AppConfig = scope.a(null, Reflection.getOrCreateKotlinClass(AppConfig::class.java), null)
                TrackHolder(config = appConfig)
            }
            9 -> {
                val appConfig: AppConfig = scope.a(null, Reflection.getOrCreateKotlinClass(AppConfig::class.java), null)
                ZoneHolder(config = appConfig)
            }
            10 -> {
                val appConfig: AppConfig = scope.a(null, Reflection.getOrCreateKotlinClass(AppConfig::class.java), null)
                OrderHistory()
            }
            11 -> {
                val appConfig: AppConfig = scope.a(null, Reflection.getOrCreateKotlinClass(AppConfig::class.java), null)
                RegistryHolder(config = appConfig)
            }
            12 -> {
                // Kind 12 is the only branch keyed on MediaStore2, and kind 13 is the only one
                // keyed on ContentLoader.
                val mediaStore2: MediaStore2 = scope.a(null, Reflection.getOrCreateKotlinClass(MediaStore2::class.java), null)
                KeyValueStore(media = mediaStore2)
            }
            13 -> {
                val contentLoader: ContentLoader = scope.a(null, Reflection.getOrCreateKotlinClass(ContentLoader::class.java), null)
                ActorReader(content = contentLoader)
            }
            14 -> {
                // Kinds 14, 15 and 16 each request a VideoRepository and pass it as videos, so
                // they differ only in the class they build.
                val videoRepository: VideoRepository = scope.a(null, Reflection.getOrCreateKotlinClass(VideoRepository::class.java), null)
                ResultHolder(videos = videoRepository)
            }
            15 -> {
                val videoRepository: VideoRepository = scope.a(null, Reflection.getOrCreateKotlinClass(VideoRepository::class.java), null)
                CounterHolder(videos = videoRepository)
            }
            16 -> {
                val videoRepository: VideoRepository = scope.a(null, Reflection.getOrCreateKotlinClass(VideoRepository::class.java), null)
                FlagRunner(videos = videoRepository)
            }
            17 -> {
                // From here kinds 17 to 21 and 23 repeat the same ApiClient request, so kind 17
                // yields FilterHolder(api) and kind 23 yields ChannelHolder(api).
                val apiClient: ApiClient = scope.a(null, Reflection.getOrCreateKotlinClass(ApiClient::class.java), null)
                FilterHolder(api = apiClient)
            }
            18 -> {
                val apiClient: ApiClient = scope.a(null, Reflection.getOrCreateKotlinClass(ApiClient::class.java), null)
                RouteHolder(api = apiClient)
            }
            19 -> {
                val apiClient: ApiClient = scope.a(null, Reflection.getOrCreateKotlinClass(ApiClient::class.java), null)
                NavigationState(api = apiClient)
            }
            20 -> {
                val apiClient: ApiClient = scope.a(null, Reflection.getOrCreateKotlinClass(ApiClient::class.java), null)
                NodeSource(api = apiClient)
            }
            21 -> {
                val apiClient: ApiClient = scope.a(null, Reflection.getOrCreateKotlinClass(ApiClient::class.java), null)
                HandleHolder(api = apiClient)
            }
            22 -> {
                // ServiceHolder is requested by kind 22 and by kinds 24 through 28. Of these,
                // kinds 22, 24, 25, 27 and 28 pass it on as service.
                val serviceHolder: ServiceHolder = scope.a(null, Reflection.getOrCreateKotlinClass(ServiceHolder::class.java), null)
                SessionWriter(service = serviceHolder)
            }
            23 -> {
                val apiClient: ApiClient = scope.a(null, Reflection.getOrCreateKotlinClass(ApiClient::class.java), null)
                ChannelHolder(api = apiClient)
            }
            24 -> {
                val serviceHolder: ServiceHolder = scope.a(null, Reflection.getOrCreateKotlinClass(ServiceHolder::class.java), null)
                LookupFacade(service = serviceHolder)
            }
            25 -> {
                val serviceHolder: ServiceHolder = scope.a(null, Reflection.getOrCreateKotlinClass(ServiceHolder::class.java), null)
                KeyHolder(service = serviceHolder)
            }
            26 -> {
                val serviceHolder: ServiceHolder = scope.a(null, Reflection.getOrCreateKotlinClass(ServiceHolder::class.java), null)
                CStringReader()
            }
            27 -> {
                val serviceHolder: ServiceHolder = scope.a(null, Reflection.getOrCreateKotlinClass(ServiceHolder::class.java), null)
                ProviderHolder(service = serviceHolder)
            }
            28 -> {
                val serviceHolder: ServiceHolder = scope.a(null, Reflection.getOrCreateKotlinClass(ServiceHolder::class.java), null)
                ConfigLoader(service = serviceHolder)
            }
            else -> {
                // This is the fallback for every kind not listed above. A new numbered branch must
                // use a literal not already matched, since an earlier match would take precedence
                // over it.
                val fileStore: FileStore = scope.a(null, Reflection.getOrCreateKotlinClass(FileStore::class.java), null)
                SingletonHolder()
            }
        }
    }
}
