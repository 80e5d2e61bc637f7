/*
 * Keeps lists of content hosts per category, picks a current host for each, and switches to a
 * reachable host when the current one fails. refreshHostLists loads the lists from the account
 * service and resets each current host to the first entry of its list. checkCdnRoutes refreshes at
 * most once per interval, then probes the preview, picture and comic hosts in that order and emits
 * the winners. The ConfigProvider overrides are the same flow objects as the current-host fields,
 * so observers see every emitted change.
 */
package app.announcement2

import app.model.BucketSiteName
import app.model.PaidUnlock
import app.model.ServerException
import app.model.UnlockFailure
import app.remote.ApiRequests
import app.remote.AccountService
import com.evtanex.nova.core.logging.NovaLogger
import domain.ConfigProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

internal class CdnRouteChecker(private val cdnService: AccountService) : ConfigProvider {

    private val refererHeader: String = "Referer"

    private val refererUrl: String = "https://app.example"

    private val logger by NovaLogger()

    /**
     * Each list starts empty and is replaced only when the server returns a non-empty list for
     * that category, so an empty answer keeps the previous list.
     */
    @JvmField val previewHosts: MutableStateFlow<List<BucketSiteName>> = MutableStateFlow(listOf())
    @JvmField val mainHosts: MutableStateFlow<List<BucketSiteName>> = MutableStateFlow(listOf())
    @JvmField val pictureHosts: MutableStateFlow<List<BucketSiteName>> = MutableStateFlow(listOf())
    @JvmField val comicHosts = MutableStateFlow<List<BucketSiteName>>(listOf())
    @JvmField val extraHosts = MutableStateFlow<List<BucketSiteName>>(listOf())

    /**
     * The current hosts hold an empty name until a refresh picks the first entry of a list or a
     * check emits a reachable host.
     */
    @JvmField val previewCdn = MutableStateFlow(BucketSiteName(""))
    @JvmField val mainCdn = MutableStateFlow(BucketSiteName(""))
    @JvmField val pictureCdn = MutableStateFlow(BucketSiteName(""))
    @JvmField val comicCdn = MutableStateFlow(BucketSiteName(""))
    @JvmField val extraCdn = MutableStateFlow(BucketSiteName(""))
    private val ignoredHosts = mutableListOf<BucketSiteName>()

    /**
     * These aliases are references to the same flow objects, not copies, so emitting through a ref
     * updates the public field and the overrides backed by it.
     */
    private val previewCdnRef = previewCdn
    private val pictureCdnRef = pictureCdn
    override val comicCdnRef = comicCdn
    private val extraCdnRef = extraCdn
    private val pictureHostsRef = pictureHosts
    override val previewDomain: Flow<BucketSiteName?> = previewCdnRef
    override val imageBaseUrl: Flow<BucketSiteName?> = pictureCdnRef
    override val novelCdnDomain: StateFlow<BucketSiteName?> = extraCdnRef
    override val downloadDomains: Flow<List<BucketSiteName>?> = pictureHostsRef
    private val refreshJob: Flow<List<BucketSiteName>> = mainHosts.map { hosts ->
        hosts.filterNot { it in ignoredHosts }
    }

    private val checkedHosts = LinkedHashSet<BucketSiteName>()

    /**
     * Starting at zero makes the first check always refresh, since the current time minus zero
     * exceeds the interval.
     */
    private var lastCheckTime = 0L

    /**
     * 3,600,000 ms is one hour between list refreshes.
     */
    private val refreshIntervalMillis = 3600000L

    // Keeps the current host if it is reachable, otherwise returns the first reachable one of the others.
    private suspend fun findAvailableHost(hosts: List<BucketSiteName>, ignored: String): BucketSiteName? {
        return try {
            // The current host is probed first, so a working host is kept and no other host is
            // probed.
            if (isHostAvailable(ignored) == PaidUnlock.instance) {
                return BucketSiteName(ignored)
            }
            // The current host is removed so it is not probed twice, and the rest are tried in
            // random order: with hosts a, b, c and an unreachable current b, either a or c may be
            // returned if both answer.
            val shuffled = (hosts - BucketSiteName(ignored)).shuffled()
            for (host in shuffled) {
                if (isHostAvailable(host.value) == PaidUnlock.instance) {
                    return host
                }
            }
            null
        } catch (t: Throwable) {
            // Cancellation is rethrown so the calling coroutine stops; any other error gives null,
            // the same as no reachable host.
            if (t is CancellationException) throw t
            null
        }
    }

    /**
     * Returns PaidUnlock when reachable, otherwise an UnlockFailure. Errors other than
     * cancellation are wrapped, never thrown.
     */
    internal suspend fun isHostAvailable(host: String): Any {
        return try {
            // The result is typed Any, so callers test for success by comparing with
            // PaidUnlock.instance.
            val isAvailable = ApiRequests.isAvailable(host, refererHeader, refererUrl)
            if (isAvailable) {
                PaidUnlock.instance
            } else {
                UnlockFailure(RuntimeException("CDN is not available"))
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            UnlockFailure(t)
        }
    }

    // Reloads all host lists from the server, retrying once when it answers with a server error.
    internal suspend fun refreshHostLists(retried: Boolean = false): MutableSet<BucketSiteName> {
        val refreshedHostLists: MutableSet<BucketSiteName> =  mutableSetOf()
        try {
            val domains = cdnService.getDomains()
            val rawPreviewHosts = domains.previews
            val rawExtraHosts = domains.novels
            val rawComicHosts = domains.comics
            val rawPictureHosts = domains.pictures
            val rawMainHosts = domains.originals
            if (rawPreviewHosts.isNotEmpty()) {
                val formatted = rawPreviewHosts.map { url ->
                    val clean = url.replaceFirst("https://", "").replaceFirst("http://", "").trim()
                    BucketSiteName(clean)
                }
                previewHosts.value = formatted
            }
            if (rawMainHosts.isNotEmpty()) {
                // The ignored set is rebuilt from originalNames each time the main list comes back
                // non-empty, so names from an older response do not remain.
                ignoredHosts.clear()
               ignoredHosts.addAll(domains.originalNames.map { BucketSiteName(it) })
                val formatted = rawMainHosts.map { url ->
                    val clean = url.replaceFirst("https://", "").replaceFirst("http://", "").trim()
                    BucketSiteName(clean)
                }
                mainHosts.value = formatted
            }
            if (rawPictureHosts.isNotEmpty()) {
                // Only https entries are kept; if every entry is http, the picture list becomes
                // empty and the fallback below gives pictureCdn the preview host.
                val formatted = rawPictureHosts.filter { it.startsWith("https://") }.map { url ->
                    val clean = url.replaceFirst("https://", "").replaceFirst("http://", "").trim()
                    BucketSiteName(clean)
                }
                pictureHosts.value = formatted
            }

            if (rawComicHosts.isNotEmpty()) {
                val formatted = rawComicHosts.map { url ->
                    val clean = url.replaceFirst("https://", "").replaceFirst("http://", "").trim()
                    BucketSiteName(clean)
                }
                comicHosts.value = formatted
            }

            if (rawExtraHosts.isNotEmpty()) {
                val formatted = rawExtraHosts.map { url ->
                    val clean = url.replaceFirst("https://", "").replaceFirst("http://", "").trim()
                    BucketSiteName(clean)
                }
                extraHosts.value = formatted
            }

            // Values are read back from the flows, so a category the server left empty keeps its
            // old list and first entry.
            val previews = previewHosts.value
            if (previews.isNotEmpty()) {
                // Each refresh resets the current host to the first entry, replacing any host a
                // previous check chose; the next check probes that entry first.
                previewCdn.value = previews.first()
            }

            val mains = mainHosts.value
            if (mains.isNotEmpty()) {
                mainCdn.value = mains.first()
            }

            val pictures = pictureHosts.value
            if (pictures.isNotEmpty()) {
                pictureCdn.value = pictures.first()
            } else {
                pictureCdn.value = previewCdn.value
            }

            val comics = comicHosts.value
            if (comics.isNotEmpty()) {
                comicCdn.value = comics.first()
            }

            val extras = extraHosts.value
            if (extras.isNotEmpty()) {
                extraCdn.value = extras.first()
            }
            // The set merges the preview, main, picture and comic lists, so a host shared by two
            // lists appears once; extra hosts are not added.
            refreshedHostLists.addAll(previews)
            refreshedHostLists.addAll(mains)
            refreshedHostLists.addAll(pictures)
            refreshedHostLists.addAll(comics)
            return refreshedHostLists
        } catch (exception: Throwable) {
            // A first ServerException starts one more full refresh. A second one, or any other
            // error, propagates.
            return if (exception is ServerException && !retried) {
                // Passing true makes a second ServerException fall to the throw branch, so there
                // is at most one retry.
                refreshHostLists(true)
            } else {
                throw exception
            }
        }
    }


    private suspend fun refreshIfStale(){
        val currentTime = System.currentTimeMillis()
        // lastCheckTime moves only after a successful refresh, so a failed refresh is tried again
        // on the next check rather than an hour later.
        if (((currentTime - lastCheckTime) > refreshIntervalMillis))
            try {
                refreshHostLists()
                lastCheckTime = currentTime
            }  catch (t: Throwable) {
                // Errors are logged and not rethrown, so checkCdnRoutes goes on probing with the
                // lists it already has.
                t.printStackTrace()
                logger.error("重新整理CDN清單失敗 error: ${t}")
            }
    }


    /**
     * Only the preview, picture and comic categories are probed; main and extra hosts keep
     * whatever the last refresh set.
     */
    internal suspend fun checkCdnRoutes() {
        try {
            logger.debug("檢測CDN線路狀態中...")
            refreshIfStale()
            // The elvis applies to the whole chain, and also returns its receiver, so the error
            // branch runs only when no reachable host was found; emitting an equal value does not
            // notify StateFlow collectors.
            findAvailableHost(previewHosts.value, previewCdnRef.value.value)
                ?.also { logger.debug("PREVIEW CDN => ${it.value}") }
                ?.also { previewCdnRef.emit(it) }
                ?: logger.error("CDN檢測結果:無可用 PREVIEW CDN!!")

            findAvailableHost(pictureHostsRef.value, pictureCdnRef.value.value)
                ?.also { logger.debug("PICTURE CDN => ${it.value}") }
                ?.also { pictureCdnRef.emit(it) }
                ?: run {
                    logger.error("CDN檢測結果:無可用 PICTURE CDN!!")
                    logger.error("PICTURE CDN線路清單:")
                    // On failure every picture candidate is logged, which shows whether the list
                    // was empty or every host failed.
                    pictureHostsRef.value.forEach {
                        logger.error(it.value)
                    }
                }

            findAvailableHost(comicHosts.value, comicCdnRef.value.value)
                ?.also { logger.debug("COMIC CDN => ${it.value}") }
                ?.also { comicCdnRef.emit(it) }
                ?: run {
                    logger.error("CDN檢測結果:無可用 COMIC CDN!!")
                    logger.error("COMIC CDN線路清單:")
                    comicHosts.value.forEach {
                        logger.error(it.value)
                    }
                }
        } finally {
            // The finally block logs completion even when the check ends with an exception, such
            // as cancellation rethrown from findAvailableHost.
            logger.debug("CDN線路檢測完成")
        }
    }
}
