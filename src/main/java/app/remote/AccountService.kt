/*
 * Wraps the remote API behind suspend methods that turn raw responses into app models. Nearly
 * every method follows one path: get the API object from apiService.fetchConfig(), build a bearer
 * header from the AccessToken, call one endpoint, cast the response to its concrete type, run
 * throwOnError(), then map it to a model such as Pagination or Profile. Any Throwable in that path
 * is rethrown after passing through mapException(), so callers see one mapped error shape.
 * signInWithDevice and refreshToken are the methods that produce an AccessToken, which the other
 * calls take. measureSpeed and measureSpeedFlow differ: they build a client for a given hotline
 * and report failure as an ErrorResult instead of throwing.
 */
package app.remote

import app.paging2.ActorDto
import app.paging2.ActorRecord
import app.paging2.FeedbackRequest
import app.paging2.ProducerRecord
import app.paging2.StationInfo
import app.paging2.WatchRecord
import app.model.AccessToken
import app.model.AppInfo
import app.model.AuthConfig
import app.model.Domains
import app.model.ErrorResult
import app.model.Hotline
import app.model.OkResult
import app.model.Profile
import app.model.Pagination
import app.model.PingResult
import app.model.VersionFormatter
import app.prefs.TagMapper
import app.util3.ComicFilterOption
import app.util3.VideoType
import app.util3.VideoQuery
import com.evtanex.nova.data.json.ApiRemoteConfiguration
import com.evtanex.nova.data.json.DomainsResponse
import com.google.gson.Gson
import com.evtanex.nova.data.json.GetActorResponse
import com.evtanex.nova.data.json.GetPaginationDataResponse
import com.evtanex.nova.feature.account.data.json.Cooperation
import com.evtanex.nova.data.json.GetVideoResponse
import com.evtanex.nova.data.json.LikeVideoRequestBody
import com.evtanex.nova.data.json.ProfileResponse
import com.evtanex.nova.data.json.PromoteDomain
import com.evtanex.nova.data.json.QRCodeResponse
import com.evtanex.nova.data.json.SignInResponse
import com.evtanex.nova.data.json.StationInfoResponse
import com.evtanex.nova.data.json.Tag
import com.evtanex.nova.data.json.Topic
import com.evtanex.nova.data.json.Uploader
import com.evtanex.nova.data.remote.DeviceRequestBody
import com.evtanex.nova.data.remote.QRCodeRequestBody
import com.evtanex.nova.data.remote.SignInRequestBody
import com.evtanex.nova.data.remote.SignUpRequestBody
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.timeout
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds no mutable state of its own; settings supplies device name and site id, and apiService
 * supplies the API object, the hotline name and the Retrofit container.
 */
class AccountService(val settings: AppInfo, val apiService: RemoteRepository) {

    /**
     * Runs the bearerHeader extension inside the ApiRequests scope so the header text is built in
     * one place for every authenticated call.
     */
    private fun bearerHeader(token: AccessToken) = with(ApiRequests) { token.bearerHeader() }

    private fun getLogger() = logger

    @Throws(IOException::class)
    suspend fun sendFeedback(token: AccessToken, content: String) {
        try {
            // The config object is fetched again on every call rather than cached here, so each
            // request uses whatever apiService returns at that moment.
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            val body = FeedbackRequest(content)
            // The feedback body goes through the config object's buyVideo method; only
            // throwOnError is checked, and nothing is returned on success.
            config.buyVideo(header, body).throwOnError()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    suspend fun getActors(
        token: AccessToken,
        page: Int,
        pageSize: Int,
        orderBy: String?,
        types: List<String>?,
        initial: Int?
    ): Pagination<ActorDto> {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            // Arguments are positional, so the null slots must stay in place; types are joined
            // with commas, e.g. ["a","b"] becomes "a,b", and a null list sends null.
            val response = config.getActors(
                header,
                page,
                pageSize,
                null,
                orderBy,
                null,
                types?.joinToString(","),
                null,
                null,
                null,
                initial
            ) as GetActorResponse
            response.throwOnError()
            // A missing current, pageSize or total throws IllegalStateException inside the try, so
            // it also leaves through mapException; a missing data list becomes an empty page
            // instead.
            return Pagination(
                current = response.pageResult?.current ?: error("Required value was null."),
                pageSize = response.pageResult?.pageSize ?: error("Required value was null."),
                total = response.pageResult?.total ?: error("Required value was null."),
                data = response.data ?: emptyList()
            )
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    @Throws(IOException::class)
    suspend fun getDomains(): Domains {
        try {
            val config = apiService.fetchConfig()
            val response = config.getDomains() as DomainsResponse
            response.throwOnError()
            // Each null domain list in the response becomes empty, so Domains never holds null
            // lists.
            val emptyList = emptyList<String>()
            return Domains(
                originals = response.originals ?: emptyList,
                previews = response.previews ?: emptyList,
                pictures = response.pictures ?: emptyList,
                comics = response.comics ?: emptyList,
                novels = response.novels ?: emptyList,
                originalNames = response.originalNames ?: emptyList()
            )
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    /**
     * This method has no try block, so failures from fetchConfig or the call propagate without
     * passing through mapException, and no throwOnError check runs on the response.
     */
    suspend fun getPromotedDomainName(
        token: AccessToken,
        key: Int,
        page: Int,
        pageSize: String
    ): String? {
        val config = apiService.fetchConfig()
        val header = bearerHeader(token)
        val response = config.getLandingDomains(
            header,
            key,
            page,
            pageSize
        ) as GetPaginationDataResponse<PromoteDomain>

        val items = response.data ?: emptyList()

        // Returns null when data is null or empty; otherwise only the first entry's domainName is
        // used and the rest are ignored.
        val firstItem = items.firstOrNull() as PromoteDomain?

        return firstItem?.domainName
    }

    suspend fun getCooperations(token: String): Pagination<Cooperation> {
        try {
            // Takes a plain String token with no bearer header and goes through the separate
            // cooperation API, scoped by the site id from settings.
            val response = apiService.fetchCooperationApi().fetchCooperations(token, settings.site.id)
            response.throwOnError()
            return response.toPageResult()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    suspend fun getQrCode(token: AccessToken): String {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            val response = config.getBindQrCode(header) as QRCodeResponse
            response.throwOnError()
            return response.code.toString()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }


    suspend fun getProfile(
        token: AccessToken
    ): Profile {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            val response = config.getProfile(header) as ProfileResponse
            response.throwOnError()
            // The conversion from the profile response to the model is delegated to TagMapper, the
            // same mapper that loginByQrCode uses.
            return TagMapper.toProfile(response)
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    suspend fun getPageList(
        token: AccessToken,
        page: Int,
        number: Int,
        type: String,
        orderBy: String?,
        topic: String
    ): Pagination<ProducerRecord> {
        // The page check runs before the try, so page 0 or below throws IllegalStateException
        // directly and is not mapped.
        if (page < 1) error("page must >= 1")

        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            val response = config.getProducers(
                header,
                page,
                number,
                type,
                orderBy,
                topic,
                1
            ) as GetPaginationDataResponse<ProducerRecord>
            response.throwOnError()
            return response.toPageResult()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    suspend fun getRegionList(
        token: AccessToken,
        page: Int,
        number: Int
    ): Pagination<ActorRecord> {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            val response = config.getRegions(header, page, number) as GetPaginationDataResponse<ActorRecord>
            response.throwOnError()
            return response.toPageResult()
        } catch (e: Throwable) {
            // Failures are logged with their localized message before being mapped and rethrown.
            getLogger().error("getRegion失敗..." + e.localizedMessage)
            throw e.mapException()
        }
    }

    @Throws(IOException::class)
    suspend fun searchVideos(token: AccessToken, query: VideoQuery): Pagination<GetVideoResponse.Video> {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            // Boolean flags are sent as 1 when true and as null when false, never as 0.
            val response = config.getShortVideos(
                header,
                query.page,
                query.pageSize,
                query.name,
                if (query.flag) 1 else null,
                query.tags?.joinToString(","),
                query.topics?.joinToString(","),
                query.type?.let {
                    // Maps the filter type's ordinal to a request code: ordinal 0 sends 1, 1 sends
                    // 3, 2 sends 2. Reordering the enum constants changes what is sent, and a
                    // fourth constant would throw NoWhenBranchMatchedException.
                    when (it.ordinal) {
                        0 -> 1
                        1 -> 3
                        2 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                },
                query.actors?.joinToString(","),
                query.ids?.joinToString(","),
                query.extra?.joinToString(","),
                query.keyword,
                query.label,
                if (query.orderBy == "random") null else query.orderBy,
                if (query.pinned) 1 else null,
                if (query.log) 1 else null,
                if (query.official) 1 else null,
                if (query.hot) 1 else null,
                if (query.top) 1 else null,
                query.videoType?.let {
                    // Maps videoType by ordinal: 0 sends 99, 1 sends 1, 2 sends 2. These differ
                    // from the filter mapping above, so the two must not be merged.
                    when (it.ordinal) {
                        0 -> 99
                        1 -> 1
                        2 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                },
                query.date?.let { org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(it) },
                query.channel,
                query.categories?.joinToString(",")
            ) as GetVideoResponse
            response.throwOnError()
            // Unlike getActors, the error messages here name the missing field, which helps
            // identify which paging value was absent.
            return Pagination(
                current = response.pageResult?.current ?: error("page is null"),
                pageSize = response.pageResult?.pageSize ?: error("pageSize is null"),
                total = response.pageResult?.total ?: error("total is null"),
                data = response.data ?: emptyList()
            )
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    @Throws(IOException::class)
    suspend fun getStationInfo(): StationInfo {
        try {
            val config = apiService.fetchConfig()
            val response = config.getStationInfo() as StationInfoResponse
            response.throwOnError()
            // Only name and coverKey are copied from the station response; its id is read only by
            // measureSpeed.
            return StationInfo(
                name = response.name,
                coverKey = response.coverKey
            )
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    /**
     * The remote configuration (version info, download addresses), the JSON file
     * config/remote_config.json on the current hotline, fetched through downloadFile.
     */
    suspend fun refreshRemoteConfig(): ApiRemoteConfiguration {
        try {
            // Both URLs are built from hdlineName when the call runs, so switching the hotline
            // changes where the configuration is read from.
            val body = apiService.fetchConfig()
                .downloadFile("https://${apiService.hdlineName}/config/remote_config.json", "OSS", "https://${apiService.hdlineName}/")
            // Reads the whole body as text and parses it with a new Gson instance into
            // ApiRemoteConfiguration.
            return Gson().fromJson(body.string(), ApiRemoteConfiguration::class.java)
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    suspend fun getTags(
        token: AccessToken,
        page: Int,
        number: Int,
        type: Int? = null,
        name: String? = null,
        isAud: Int? = null,
        level: Int? = null
    ): Pagination<Tag> {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            // Only type, isAud, name and level are forwarded, in their fixed positions; the other
            // slots are always sent as null.
            val response = config.getTags(
                header,
                page,
                number,
                null,
                type,
                isAud,
                null,
                null,
                name,
                level
            ) as GetPaginationDataResponse<Tag>
            response.throwOnError()
            return response.toPageResult()
        } catch (e: Throwable) {
            getLogger().error("getTag失敗..." + e.localizedMessage)
            throw e.mapException()
        }
    }

    suspend fun getTopics(token: AccessToken, page: Int, number: Int, topic: Int?): Pagination<Topic> {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            // A null topic is passed through as null rather than defaulted.
            val response = config.getTopics(header, page, number, topic) as GetPaginationDataResponse<Topic>
            response.throwOnError()
            return response.toPageResult()

        } catch (e: Throwable) {
            getLogger().error("getTopic失敗..." + e.localizedMessage)
            throw e.mapException()
        }
    }

    /**
     * Despite the name, this requests the uploader listing for key and page, and it returns
     * Uploader entries.
     */
    @Throws(IOException::class)
    suspend fun getPagedVideos(
        token: AccessToken,
        key: Int,
        page: Int
    ): Pagination<Uploader> {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            // No uploader id is sent, so the page is not narrowed to one uploader. A missing paging
            // value in pageResult throws inside the try block.
            val response = config.getUploaders(
                header,
                key,
                page,
                null
            ) as GetPaginationDataResponse<Uploader>
            response.throwOnError()
            return Pagination(
                current = response.pageResult?.current ?: error("page is null"),
                pageSize = response.pageResult?.pageSize ?: error("pageSize is null"),
                total = response.pageResult?.total ?: error("total is null"),
                data = response.data ?: emptyList()
            )
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    @Throws(IOException::class)
    suspend fun searchVideosAdvanced(
        token: AccessToken,
        page: Int,
        number: Int,
        randomKey: String?,
        type: Int?,
        arrange: List<String>?,
        actors: List<String>?,
        filter: ComicFilterOption?,
        topics: List<String>?,
        tags: Set<String>?,
        domains: List<String>?,
        keyword: String,
        label: String,
        orderBy: String,
        log: Boolean,
        official: Boolean,
        hot: Boolean,
        top: Boolean,
        orientation: VideoType?,
        date: org.joda.time.LocalDateTime?,
        pinned: Boolean?,
        vip: Boolean,
        x18: Boolean
    ): Pagination<GetVideoResponse.Video> {

        // The start time is taken before fetchConfig, so the logged duration covers config lookup,
        // the request and throwOnError.
        val time = System.currentTimeMillis()

        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            // The arguments mirror searchVideos but come as separate parameters; tags is a Set, so
            // its joined order follows the set's iteration order.
            val response = config.getVideos(
                header,
                page,
                number,
                randomKey,
                type,
                arrange?.joinToString(","),
                actors?.joinToString(","),
                filter?.let {
                    when (it.ordinal) {
                        0 -> 1
                        1 -> 3
                        2 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                },
                topics?.joinToString(","),
                tags?.joinToString(","),
                domains?.joinToString(","),
                keyword,
                label,
                if (orderBy == "random") null else orderBy,
                if (pinned == true) 1 else null,
                if (log) 1 else null,
                if (official) 1 else null,
                if (hot) 1 else null,
                if (top) 1 else null,
                orientation?.let {
                    when (it.ordinal) {
                        0 -> 99
                        1 -> 1
                        2 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                },
                date?.let { org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(it) },
                if (vip) 1 else null,
                if (x18) 1 else null
            ) as GetVideoResponse
            response.throwOnError()

            // Timing is logged only on success, e.g. a 350 ms call logs "getVideos: 350ms"
            // together with the current thread's name.
            val time2 = System.currentTimeMillis()
            getLogger().debug("getVideos: ${(time2 - time).toDuration(DurationUnit.MILLISECONDS)}, ${Thread.currentThread().name}")
            return Pagination(
                current = response.pageResult?.current ?: error("page is null"),
                pageSize = response.pageResult?.pageSize ?: error("pageSize is null"),
                total = response.pageResult?.total ?: error("total is null"),
                data = response.data ?: emptyList()
            )
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    @Throws(IOException::class)
    suspend fun likeVideo(token: AccessToken, videoId: String) {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            val body = LikeVideoRequestBody(videoId)
            config.likeVideo(header, body).throwOnError()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    @Throws(IOException::class)
    suspend fun loginByQrCode(token: AccessToken, code: String): Profile {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            val body = QRCodeRequestBody(code)
            // Binding a device by QR code returns a profile response, which is mapped the same way
            // as getProfile.
            val response = config.bindDevice(header, body) as ProfileResponse
            response.throwOnError()
            return TagMapper.toProfile(response)
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    suspend fun refreshToken(token: AccessToken, authConfig: AuthConfig): AccessToken {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            // The current token goes in the header, and the site id and key from authConfig go as
            // separate arguments; the response is turned into the new token.
            val response = config.refreshToken(
                header,
                authConfig.id,
                authConfig.key
            ) as SignInResponse
            response.throwOnError()
            return response.toAuthToken()
        } catch (e: Throwable) {
            getLogger().error("refreshToken..." + e.localizedMessage)
            throw e.mapException()
        }
    }

    suspend fun signInWithDevice(
        authConfig: AuthConfig,
        app: String,
        code: String,
        version: String,
        test: Boolean,
        siteId: String?,
        siteToken: String?
    ): AccessToken {
        try {
            // This header is not a bearer token: it is the md5 extension's result for the device
            // code followed by "+android", since no token exists yet.
            val header = (code + "+android").md5()
            // Keeps only the major part of the version name and appends the build number; if
            // versionName gives "3.2.1" and buildNumber gives 45, the result is "3.45". A
            // non-numeric major part throws NumberFormatException, which is then mapped.
            val appVersion = VersionFormatter.versionName(version).split(".").first().toInt().toString()+"."+ VersionFormatter.buildNumber(version)
            getLogger().debug("version => $appVersion")
            // The platform is fixed to "android", the device name comes from settings, and test is
            // sent as 1 or 0.
            val body = DeviceRequestBody(
                code, "android", app, appVersion, settings.deviceName, if (test) 1 else 0, siteId, siteToken)
            val response = apiService.fetchConfig().registerDevice(header, authConfig.id, authConfig.key, body) as SignInResponse
            response.throwOnError()
            return response.toAuthToken()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    @Throws(IOException::class)
    suspend fun signIn(token: AccessToken, id: String, code: String): Any {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            val body = SignInRequestBody(id, code)
            val response = config.login(header, body)
            response.throwOnError()
            // Returns the raw login response typed as Any once throwOnError passes, so callers
            // must cast it themselves.
            return response
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    @Throws(IOException::class)
    suspend fun signUp(token: AccessToken, code: String, confirmCode: String) {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            val body = SignUpRequestBody(code, confirmCode)
            // Only the error check is used; registration returns nothing.
            config.register(header, body).throwOnError()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }


    /**
     * Never throws: every failure, including a site-id mismatch, comes back as an ErrorResult
     * holding the exception.
     */
    suspend fun measureSpeed(hotline: Hotline, authConfig: AuthConfig): PingResult {
        // Timing starts before the client is built, so the measured time includes creating the
        // client as well as the request.
        val now = System.currentTimeMillis()
        try {
            // Talks to the given hotline directly instead of the currently selected endpoint
            val config = apiService.container.createRetrofit(hotline.host()).create(ApiService::class.java)
            val response = config.getStationInfo() as StationInfoResponse
            response.throwOnError()
            // A hotline that answers for a different site counts as failed, because the response
            // id must equal authConfig.id.
            if (authConfig.id != response.id) throw Exception("SiteId($authConfig) not match (actual = ${response.id})")
            // The elapsed time is in milliseconds and is stored in the OkResult for comparing
            // hotlines.
            val until = System.currentTimeMillis() - now
            getLogger().debug("$hotline 測速結果 => $until")
            return OkResult(hotline, until)
        } catch (e: Throwable) {
            e.printStackTrace()
            getLogger().error("測速失敗: ${e.message}")
            return ErrorResult(hotline, e)
        }
    }


    /**
     * Emits one PingResult. If measureSpeed does not finish within timeout, the timeout operator
     * throws, and catch turns that into an ErrorResult for the same hotline.
     */
    @OptIn(FlowPreview::class)
    fun measureSpeedFlow(hotline: Hotline, site: AuthConfig, timeout: Duration): Flow<PingResult> =
        flow { emit(measureSpeed(hotline, site)) }
            .timeout(timeout)
            .catch { emit(ErrorResult(hotline, it)) }

    @Throws(IOException::class)
    suspend fun removeFavorite(token: AccessToken, videoId: String) {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            // The video id is passed directly, with no request body, unlike likeVideo.
            config.unlikeVideo(header, videoId).throwOnError()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    @Throws(IOException::class)
    suspend fun addWatchHistory(token: AccessToken, videoId: String) {
        try {
            val config = apiService.fetchConfig()
            val header = bearerHeader(token)
            // Each call records one watch entry, wrapped in a WatchRecord body.
            val body = WatchRecord(videoId)
            config.watchVideo(header, body).throwOnError()
        } catch (e: Throwable) {
            throw e.mapException()
        }
    }

    /** Measures one hotline for [authConfig], as the developer settings' line test does. */
    suspend fun probe(hotline: Hotline, authConfig: AuthConfig): PingResult = measureSpeed(hotline, authConfig)
}
