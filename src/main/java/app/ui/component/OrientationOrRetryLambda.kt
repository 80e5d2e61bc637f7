/*
 * The constructor fixes arity, context and onRetry for the life of the instance, and invoke
 * branches on arity alone. Arity 0 needs onRetry or falls back to an app restart. Arity 1 tries to
 * lock the activity to portrait and then calls onRetry whether or not that worked.
 */
package app.ui.component

import android.content.Context
import android.content.pm.ActivityInfo
import app.auth.logger
import app.auth.requireActivity
import app.auth.restartApp
import common.ComposeCache
import game.navigation.GameViewModelAction

/**
 * 無參數 lambda。
 * 0：沒有 onRetry 時重啟 App，否則呼叫 onRetry；
 * 1：將畫面方向設為直向，再呼叫 onRetry。
 */
private class OrientationOrRetryLambda : () -> Unit {
    /**
     * Takes the value 0 or 1 depending only on which constructor ran.
     */
    private val arity: Int
    private val context: Context
    private val onRetry: (() -> Unit)?

    /** 沒有 onRetry 時 `restartApp(context)`，否則呼叫 `onRetry()`。 */
    constructor(onRetry: (() -> Unit)?, context: Context) {
        arity = 0; this.context = context; this.onRetry = onRetry
    }

    /** type-C：`requestDeviceOrientationToPortrait()`、`onRetry()`。 */
    constructor(context: Context, onRetry: GameViewModelAction) {
        // Storing the action in onRetry means GameViewModelAction must be usable as a () -> Unit.
        arity = 1; this.context = context; this.onRetry = onRetry
    }

    override fun invoke() {
        when (arity) {
            0 -> {
                if (onRetry == null) {
                    restartApp(context)
                    throw NullPointerException()
                }
                println("fatalError retry()")
                onRetry()
            }
            1 -> {
                // Any failure to find the activity or set the orientation is printed and logged,
                // then swallowed, so control still reaches the onRetry call.
                try {
                    logger.trace("requestDeviceOrientationToPortrait")
                    val activity = requireActivity(context)
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ComposeCache.logParts("requestDeviceOrientationToPortrait(", e.localizedMessage, ")", logger)
                }
                // The safe call is needed because onRetry is typed nullable, even though this
                // constructor always sets it.
                onRetry?.invoke()
            }
        }
    }
}
