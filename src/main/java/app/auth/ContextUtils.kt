/*
 * Helpers on any Context that unwrap it to its hosting Activity where one is needed, then open a
 * URI viewer, lock the orientation to sensor landscape or portrait, show a toast with an icon, or
 * relaunch the app. Failures while opening links or setting orientation are caught and written to
 * the shared file-level logger, so callers never see them.
 */
@file:JvmName("ContextUtils")

package app.auth

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.core.content.ContextCompat
import com.evtanex.nova.core.logging.NovaLogger
import es.dmoral.toasty.Toasty
import kotlin.system.exitProcess

val logger by NovaLogger()

/**
 * Recurses through baseContext. For example, a theme wrapper around an Activity yields that
 * Activity, while a chain ending in a context that is neither a wrapper nor an Activity yields
 * null.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

fun Context.openExternalLink(uriString: String) {
    try {
        logger.debug("開啟連結 $uriString...")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uriString)
        // Outside an activity (the application context) the link opens in a task of its own.
        if (findActivity() == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (throwable: Throwable) {
        // Any failure, such as no app being able to view the URI, is only logged.
        logger.error("無法開啟外部連結: $uriString")
    }
}

fun Context.requestLandscapeOrientation() {
    try {
        logger.trace("requestDeviceOrientationToSensorLandscape")
        // Without an Activity, requireActivity throws, and the catch below logs the error, so the
        // orientation stays unchanged.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        logger.error("requestDeviceOrientationToSensorLandscape(${throwable.localizedMessage})")
    }
}

fun Context.requestPortraitOrientation() {
    try {
        logger.trace("requestDeviceOrientationToSensorPortrait")
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        logger.error("requestDeviceOrientationToSensorPortrait (${throwable.localizedMessage})")
    }
}

/**
 * Turns a missing Activity into an IllegalStateException for callers that cannot go on without
 * one.
 */
fun Context.requireActivity(): Activity = findActivity() ?: error("activity is null")

fun Context.showStyledToast(message: String) {
    val drawable = ContextCompat.getDrawable(this, DrawableResources.ic_100tb)
    // Light style passes the default text colour first; dark style swaps the two colours.
    val toast = Toasty.normal(this, message, drawable)
    toast.show()
}

fun Context.restartApp() {
    val packageManager = this.packageManager
    val intent: Intent? = packageManager.getLaunchIntentForPackage(this.packageName)
    this.startActivity(Intent.makeRestartActivityTask(intent?.component))
    // The process ends right after the relaunch is queued, so nothing after this call runs.
    exitProcess(status = 0)
}
