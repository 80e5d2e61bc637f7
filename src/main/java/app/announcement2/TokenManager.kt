/*
 * Gets, caches and renews the access token that every account call needs, and publishes the
 * member's profile to observers. fetchToken lets one caller in at a time. It runs getValidToken,
 * which reuses the stored token, refreshes it when it is close to expiry, or signs in with the
 * device id when it has expired or none is stored, and then saves the result. Failed attempts are
 * retried with growing waits. The QR, sign-in and profile methods each fetch a token first, and
 * every loaded profile goes into one state flow that profileWatcher, shouldShowDialog and updates
 * all read.
 */
package app.announcement2

import kotlin.coroutines.cancellation.CancellationException
import android.content.ClipboardManager
import android.content.Context
import app.coroutine.CoroutineSupport
import app.device.oaid.OaidDeviceIdProvider
import app.model.AccessToken
import app.model.AppInfo
import app.model.Profile
import app.model.ServerException
import app.remote.AccountService
import app.settings2.SettingsRepository
import com.evtanex.nova.core.logging.NovaLogger
import domain.ApiClient
import java.io.IOException
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.DateTime
import org.joda.time.Instant
import org.joda.time.Seconds
import org.slf4j.Logger

internal class TokenManager(
    private val context: Context,
    private val tokenRepository: AccountService,
    private val remoteConfig: SettingsRepository,
    private val key: String,
    private val tokenStorage: OaidDeviceIdProvider,
    private val device: String,
    private val packageName: String,
    private val appConfig: AppInfo
): ApiClient {
    private val checkClipboard = false
    /**
     * The app version as text, sent as the app id on each device sign-in.
     */
    private val appId = appConfig.version.toString()

    private val logger: Logger by NovaLogger()
    private val profileFlow = MutableStateFlow<Profile?>(null)
    val profileWatcher = profileFlow.filterNotNull()

    /** True while the loaded profile is disabled (status false); false before a profile loads. */
    val shouldShowDialog: Flow<Boolean> = profileFlow.map { it != null && !it.status }
    internal val tokenCache = remoteConfig.videoSearchHistoriesFlow
    private val mutex = Mutex()

    /**
     * Signs in with the device id. The is-installed flag defaults to false when it is absent, and
     * its negation is sent as the first-install argument. The flag is set to true only after the
     * sign-in returns, so a failed sign-in leaves the next attempt still reporting a first
     * install.
     */
    private suspend fun checkInstalled(): AccessToken {
        val flow = remoteConfig.booleanFlow(COMMON_IS_INSTALLED, false)
        val isInstalled = flow.firstOrNull() ?: false

        logger.debug("isInstalled = $isInstalled")

        // With checkClipboard false this block does not run; when it does, the clipboard text is
        // only logged.
        if (checkClipboard && !isInstalled) {
            val promoteCode = runCatching {
                val service = Context.CLIPBOARD_SERVICE
                val cmg = context.getSystemService(service) as ClipboardManager?
                    ?: throw RuntimeException("無法取得剪貼簿服務(CLIPBOARD_SERVICE)")
                val clip = cmg.primaryClip
                if (clip != null && clip.itemCount > 0) {
                    clip.getItemAt(0).text.toString()
                } else {
                    ""
                }
            }.onFailure {
                it.printStackTrace()
            }.getOrDefault("")

            logger.debug("promoteCode = $promoteCode")
        }

        val deviceId = tokenStorage.loadOrCreateDeviceId()

        val response = tokenRepository.signInWithDevice(
            appConfig.site,
            key,
            deviceId.value,
            appId,
            !isInstalled,
            device,
            packageName
        )

        // The device id provider gets the sign-in response before it is returned.
        tokenStorage.checkOaidChange(response)
        remoteConfig.setBoolean(COMMON_IS_INSTALLED, true)
        return response
    }

    /**
     * Because the lock is held across getValidToken and the save, a second caller waits and then
     * reads the token the first one stored. This means only one sign-in or refresh runs at a time,
     * and any retry delays also hold the lock.
     */
    override suspend fun fetchToken(forceNew: Boolean): AccessToken {
        try {
            mutex.withLock {
                return getValidToken(forceNew, 0)
                    .also { remoteConfig.saveAccessToken(it) }
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (expected: Throwable) {
            expected.printStackTrace()
            // Every failure, including one that getValidToken rethrows unchanged, reaches the
            // caller as a RuntimeException that keeps the cause; a cancellation stays one.
            throw RuntimeException("取得Token失敗(${expected.localizedMessage})", expected)
        }
    }

    /**
     * attmp counts the retries already made. For example, a cached token with 1800 seconds left is
     * refreshed because 1800 is below 3600, one with 7200 seconds left is returned as is, and one
     * already past its expiry leads to a new device sign-in.
     */
    private suspend fun getValidToken(forceNew: Boolean, attmp: Int): AccessToken {
        return try {
            val cachedToken = if (forceNew) {
                null
            } else {
                // An error while reading the stored token is treated the same as having no token,
                // which leads to a fresh sign-in.
                runCatching { remoteConfig.fetchAccessToken() }.getOrNull()
            }

            if (cachedToken != null) {
                val now = Instant()
                val nowDate = DateTime.now()
                val exp = cachedToken.expiredAt
                val expDate = exp.toDateTime()

                logger.trace("now = $nowDate")
                logger.trace("exp = $expDate")

                if (exp.isBeforeNow) {
                    logger.debug("Token 已過期, 重新登入中...")
                    return checkInstalled()
                }

                val diff = Seconds.secondsBetween(now, exp)
                logger.trace("diff-sec = ${diff.seconds}")
                logger.trace("exp-buff = $EXPIRY_BUFFER_SECONDS")

                if (diff.seconds < EXPIRY_BUFFER_SECONDS) {
                    logger.debug("Token即將過期, 重新整理Token...")
                    refreshToken()
                } else {
                    logger.trace("Token 無需重新整理")
                    cachedToken
                }
            } else {
                checkInstalled()
            }
        } catch (expected: Throwable) {
            // An error that toParseException turns into a non-null exception is thrown at once and
            // is never retried.
            CoroutineSupport.toParseException(expected)?.let {
                throw it
            }

            val maxAttmp = 2
            // Attempts 0 to 2 are retried, so at most four tries run before the last error reaches
            // fetchToken.
            if (attmp > maxAttmp) {
                throw expected
            }

            // Waits 1, 2 and 4 seconds before the successive retries
            val waitSec = 2f.pow(attmp).toLong()
            expected.printStackTrace()
            logger.error("取得Token失敗(${expected.localizedMessage}) $waitSec 秒後重試...")
            delay(waitSec * 1000)
            // Retries pass forceNew as true, so each retry skips the cached token and signs in
            // with the device id.
            getValidToken(true, attmp + 1)
        }
    }

    /**
     * Returns the string that getQrCode yields for the current token, not the token itself.
     */
    override suspend fun getAccessToken(): String {
        val accessToken = fetchToken(false)
        return tokenRepository.getQrCode(accessToken)
    }

    @Throws(IOException::class)
    override suspend fun fetchProfile(qrCode: String): Profile {
        val accessToken = fetchToken(false)
        val profile = tokenRepository.loginByQrCode(accessToken, qrCode)
        logger.debug("Profile = $profile")
        // The profile watcher built on profileFlow sees each emitted profile.
        profileFlow.emit(profile)
        return profile
    }

    suspend fun keepAlive() {
        try {
            emitProfile()
            return
        } catch (expected: Throwable) {
            // A server error clears the stored token before trying again
            if (expected is ServerException) {
                remoteConfig.saveAccessToken(null)
            } else {
                throw expected
            }
        }

        // Only a ServerException gets here; it is retried once after 100 ms, and a second failure
        // or any other failure propagates.
        delay(100)
        // This second fetchToken runs after the stored token was cleared, so it does not reuse the
        // token the server rejected unless reading the store fails in another way.
        emitProfile()
    }

    /** Loads the member's profile with the current token and publishes it. */
    private suspend fun emitProfile() {
        val accessToken = fetchToken(false)
        val profile = tokenRepository.getProfile(accessToken)
        logger.debug("Profile = $profile")
        profileFlow.emit(profile)
    }

    /**
     * Reads the stored token again and exchanges it for a new one; fetchToken is what saves the
     * result.
     */
    private suspend fun refreshToken(): AccessToken {
        val accessToken = remoteConfig.fetchAccessToken()
        return tokenRepository.refreshToken(accessToken, appConfig.site)
    }

    /**
     * Clearing the token after saving the new uuid makes the next fetchToken skip the token issued
     * before the change.
     */
    override suspend fun registerDevice(name: String) {
        remoteConfig.saveUuid(name)
        remoteConfig.saveAccessToken(null)
    }

    @Throws(IOException::class)
    override suspend fun signIn(account: String, pwd: String) {
        val accessToken = fetchToken(false)
        val response = tokenRepository.signIn(accessToken, account, pwd)
        logger.debug(response.toString())
    }

    @Throws(IOException::class)
    override suspend fun signInAndSync(account: String, pwd: String) {
        val accessToken = fetchToken(false)
        tokenRepository.signUp(accessToken, account, pwd)
        keepAlive()
    }

    companion object {
        private const val COMMON_IS_INSTALLED = "is-installed"
        /**
         * A token with less than this many seconds left is refreshed instead of reused.
         */
        private const val EXPIRY_BUFFER_SECONDS = 3600
    }

    /** The member's profile as it is loaded and refreshed; null before the first load. */
    val updates: kotlinx.coroutines.flow.StateFlow<Profile?> get() = profileFlow
}
