package app.device.oaid

import android.app.Application
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.model.AccessToken
import app.model.DeviceId
import app.model.DeviceIdException
import app.remote.AccountService
import app.remote.ApiRequests
import app.remote.md5
import app.settings2.SettingsRepository
import com.evtanex.nova.data.json.FeedbackRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import oaid.standin.OaidSdkStandIn
import kotlin.coroutines.cancellation.CancellationException

/**
 * 裝置Id：透過OAID生成
 */
class OaidDeviceIdProvider(
    private val application: Application,
    private val settings: SettingsRepository,
    private val feedbackApi: AccountService,
    private val device: String,
    private val userId: String
) {
    init {
        // One-time, process-wide registration of the OAID helper
        if (!OaidSdkStandIn.registered) {
            // The flag is checked again inside the lock so that two providers created at the same
            // time still run this setup only once.
            synchronized(OaidSdkStandIn::class.java) {
                if (!OaidSdkStandIn.registered) {
                    val oaidHelper = OaidSdkStandIn.helper
                    oaidHelper.application = application
                    val sdkInt = Build.VERSION.SDK_INT
                    var phoneId: String? = ""
                    // The phone id is tried only below API 29, and from API 23 up only when
                    // READ_PHONE_STATE is granted.
                    if (sdkInt < 29 && (sdkInt < 23 || androidx.core.content.ContextCompat.checkSelfPermission(application, android.Manifest.permission.READ_PHONE_STATE) == 0)) {
                        try {
                            val telephonyManager = application.getSystemService("phone") as TelephonyManager
                            val imei = telephonyManager.imei
                            // An empty IMEI falls back to the MEID.
                            phoneId = if (TextUtils.isEmpty(imei)) {
                                telephonyManager.meid
                            } else {
                                imei
                            }
                        } catch (e: Exception) {
                            // no phone id available, fall back to OAID
                        } catch (e: Error) {
                            // no phone id available, fall back to OAID
                        }
                    }
                    // A null or empty id, including after a caught exception, has the helper ask
                    // for the OAID instead.
                    if (!TextUtils.isEmpty(phoneId)) {
                        oaidHelper.clientId = phoneId
                    } else {
                        OaidSdkStandIn.requestOaid(application, oaidHelper)
                    }
                    // Set last, so if anything above throws, the flag stays false and the next
                    // instance runs the setup again.
                    OaidSdkStandIn.registered = true
                }
            }
        }
    }

    suspend fun checkOaidChange(token: AccessToken) {
        try {
            if (settings.isOaidModificationReported()) {
                return
            }
            val oaid = requestOaid()
            // On a first run this stores the OAID just read, so the comparison below returns
            // early.
            val deviceId = loadOrCreateDeviceId().value
            //oaid不一致？
            if (oaid == deviceId) {
                return
            }
            logger.debug("OAID發生變化，回報問題回報API...")
            val data = FeedbackRequestBody(
                version = "8.63",
                description = "[OAID CHANGED] ${deviceId} ${oaid}",
                device = device,
                userId = userId,
                os = "android",
                functionId = 3
            )
            ApiRequests.submitFeedback(feedbackApi, token, data)
            // Saved only after submitFeedback returns, so a failed submit is tried again on the
            // next call.
            settings.setOaidModificationReported()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            logger.debug("檢測OAID是否發生變化失敗: ${e.localizedMessage}")
        }
    }

    /**
     * 載入或者生成裝置Id
     * 首先嚐試從preference中獲取，如果不存在，則嚐試透過OAID生成
     */
    suspend fun loadOrCreateDeviceId(): DeviceId {
        return try {
            var deviceId0 = settings.getDeviceId()
            if (deviceId0 == null) {
                logger.debug("裝置Id在preference中無值，開始透過OAID生成...")
                deviceId0 = requestOaid()
                if (!deviceId0.isValidId()) {
                    throw DeviceIdException()
                }
                //更新偏好
                settings.saveDeviceId(deviceId0)
            } else if (!deviceId0.isValidId()) {
                throw DeviceIdException()
            }
            DeviceId(deviceId0)
        } catch (e: Throwable) {
            // DeviceIdException passes through unchanged; any other failure is wrapped.
            if (e is DeviceIdException) {
                throw e
            } else {
                throw RuntimeException("生成裝置Id失敗", e)
            }
        }
    }

    // Asks the OAID helper for the current OAID and suspends until it answers. Without an OAID the
    // id is the MD5 of the helper's client id, or empty when the helper has none.
    private suspend fun requestOaid(): String = suspendCoroutine { continuation ->
        OaidSdkStandIn.requestOaid(application) { oaid ->
            val clientId = OaidSdkStandIn.helper.clientId.orEmpty()
            continuation.resume(oaid?.ifEmpty { null } ?: clientId.ifEmpty { null }?.md5() ?: "")
        }
    }
}
