package app.announcement2

import app.feed.CloudRouteLoader
import app.feed.HotlineSelector
import app.model.AppInfo
import app.model.AuthConfig
import app.model.ContentType
import app.model.ErrorResult
import app.model.Hotline
import app.model.OkResult
import app.model.PingResult
import app.remote.AnnouncementApi
import app.remote.ApiService
import app.remote.FavoriteApi
import app.remote.AccountService
import app.remote.RemoteRepository
import app.settings2.SettingsRepository
import com.evtanex.nova.core.logging.NovaLogger
import domain.RouteKind
import domain.RouteService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Repository that selects and applies the active API route for the app.
 *
 * ## Routing Strategy
 * - **Bandwidth** — probes the candidates of [primaryProbe].
 * - **Traffic** — probes the candidates of [secondaryProbe].
 * - **Auto** — tries Bandwidth first, then Traffic, then all candidates.
 *
 * ## Failover
 * [probeRoute] wraps a potential [Throwable] in [ErrorResult] rather than rethrowing,
 * so callers ([selectRoute], [resolveRoute]) can decide how to handle failure.
 * Cancellation is rethrown instead of being turned into an [ErrorResult].
 * [resolveRoute] additionally doubles [backoffMs] when the resolved priority is > 1,
 * and resets it otherwise.
 */
class RouteRepository(
    private val context: SettingsRepository,
    internal val routeStore: AccountService,
    private val authorityHolder: RemoteRepository,
    internal val settings: AppInfo,
    private val netConfig: CloudRouteLoader
) : RouteService {
    /**
     * Doubled on each high-priority resolution (15, 30, 60, …) and reset to 15 otherwise.
     */
    private var backoffMs = 15L
    /**
     * Stays null until the first successful resolveRoute.
     */
    private val routeState = MutableStateFlow<Hotline?>(null)
    val routeStateView: StateFlow<Hotline?> = routeState

    /** Forgets the chosen route, so the next resolveRoute picks one afresh. */
    fun clearCache() {
        routeState.value = null
    }

    /** Candidate routes used for [RouteKind.Bandwidth]. */
    val primaryProbe = createProbeFlow()

    /** Candidate routes used for [RouteKind.Traffic]. */
    val secondaryProbe = createProbeFlow()

    /**
     * Probes Bandwidth routes, then Traffic routes, then all candidates,
     * returning the first successful result (or the last result).
     */
    suspend fun selectRoute(): PingResult =
        probeRoute(RouteKind.Bandwidth).takeIf { it is OkResult }
            ?: probeRoute(RouteKind.Traffic).takeIf { it is OkResult }
            ?: probeRoute(null)

    /**
     * Loads the candidate route list matching [kind].
     * @param kind Optional route kind hint; null or other values use all candidates.
     * @return Non-null [List] of [Hotline]s, or empty list when none is available.
     */
    suspend fun loadCandidates(kind: RouteKind?): List<Hotline> = when (kind) {
        // combine emits only after both source flows have emitted once; if either completes first,
        // this is null and becomes an empty list.
        RouteKind.Bandwidth -> primaryProbe.firstOrNull()
        RouteKind.Traffic -> secondaryProbe.firstOrNull()
        else -> createProbeFlow().firstOrNull()
    } ?: emptyList()

    /**
     * Probes route candidates for the given [kind] and selects one.
     * @param kind Routing preference.
     * @return [OkResult] with the selected [Hotline] and elapsed time in milliseconds,
     *         or [ErrorResult] if probing failed.
     */
    suspend fun probeRoute(kind: RouteKind?): PingResult = try {
        val candidates = loadCandidates(kind)
        // Caught below, so an empty candidate list becomes an ErrorResult instead of escaping.
        if (candidates.isEmpty()) throw RuntimeException("預埋線路測速失敗，無對應類型($kind)之預埋線路")
        // Elapsed time covers the flag read and the selection, not candidate loading.
        val startMs = System.currentTimeMillis()
        // When this flag is set, AuthConfig.Bense overrides the configured authConfig.
        val isDebug = context.booleanFlow("force-bense-qat", false).firstOrNull() ?: false
        val authConfig = if (isDebug) AuthConfig.Bense else settings.site
        // Uses the first probeCount value, with a 10-second limit passed to the selector.
        val hotline = HotlineSelector.selectHotline(routeStore, authConfig, candidates, context.probeCount.first().toLong(), 10.toDuration(DurationUnit.SECONDS))
        OkResult(hotline, System.currentTimeMillis() - startMs)
    } catch (e: Throwable) {
        // Cancellation must propagate; turning it into an ErrorResult would let selectRoute keep
        // probing after its caller was cancelled.
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        // The error result carries no hotline.
        ErrorResult(null, e)
    }

    /**
     * High-level route resolution entry point. Maps [ContentType] to an appropriate route probe
     * and updates shared state on success.
     * On [OkResult]: updates API base URL, bumps or resets [backoffMs] based on priority.
     * @param type Content type hint.
     * @return The [PingResult] from probing.
     */
    override suspend fun resolveRoute(type: ContentType): PingResult {
        var result = when (type) {
            ContentType.BandwidthOnly -> probeRoute(RouteKind.Bandwidth)
            ContentType.TrafficOnly -> probeRoute(RouteKind.Traffic)
            ContentType.Legacy -> probeRoute(null)
            ContentType.BandwidthFirst -> selectRoute()
        }
        when {
            result is OkResult -> {
                // The authority is applied before backoff bookkeeping on every success, whatever
                // the priority.
                applyAuthority(result.hotline)
                // A missing routeInfo counts as -1, which resets the backoff.
                val priority = result.hotline.cloud?.priority ?: -1
                when {
                    priority > 1 -> {
                        // This receives the value before doubling, so successive calls see 15, 30,
                        // 60.
                        data.retry.RetryBackoff.onBackoff(backoffMs)
                        backoffMs *= 2
                    }
                    else -> backoffMs = 15L
                }
            }
        }
        return result
    }

    /** Combines the cached hotlines with the route settings into one candidate flow. */
    private fun createProbeFlow(): Flow<List<Hotline>?> =
        combine(netConfig.hotlineFlow, context.routeSettings) { hotlines, external ->
            hotlines + external
        }

    /**
     * Publishes the selected [Hotline] and applies its authority to all downstream API clients.
     * The API clients are not rebuilt if the same authority is already configured.
     * @param hotline The selected [Hotline].
     */
    internal fun applyAuthority(hotline: Hotline) {
        routeState.value = hotline
        val url = hotline.host()
        // routeState was already updated above, so an unchanged host still republishes the
        // hotline.
        if (authorityHolder.hdlineName == url) return
        // Must be assigned before the builds below, which read hdlineName back with `!!`.
        authorityHolder.hdlineName = url
        authorityHolder._api = authorityHolder.container.createRetrofit(url).create(ApiService::class.java)
        authorityHolder.apiInfo = authorityHolder.container.createRetrofit(authorityHolder.hdlineName!!).create(AnnouncementApi::class.java)
        authorityHolder.apiService = authorityHolder.container.createRetrofit(authorityHolder.hdlineName!!).create(FavoriteApi::class.java)
        log.debug("更新API線路 => $url")
    }

    /** Logger used by [applyAuthority] to trace base-URL transitions. */
    private val log by NovaLogger()

    /** Adds [host], a member-api line typed in the developer settings, to the candidates' external hotlines. */
    suspend fun addExternalHotline(host: String) =
        context.addExternalHotline(Hotline(host, app.model.DomainSource.External, app.model.Cloud("member-api", 1, 100)))

    /** Removes [host] from the candidates' external hotlines. */
    suspend fun removeExternalHotline(host: String) = context.removeExternalHotline(host)
}
