package app.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.ComposeCache
import app.develop.ui.ClearCredentialsAction
import app.develop.ui.DeveloperScreenComposables
import app.develop.ui.SheetComposables
import app.develop.ui.ToggleStateAction
import app.flow.DelegatingAction
import app.wallet.FlagResetCallback

// One class backs several lambdas; kind picks the body that runs.
class DeveloperScreenItems(
    val action: () -> Unit,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(3), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * kind picks the body: 0 returns a modifier, 1 and 2 emit list tiles and return Unit, and any
     * other value only runs action and returns null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Clickable modifier without an indication
                val p1 = p1 as Modifier
                val p2 = p2 as Composer
                val p3 = p3 as Int
                p2.startReplaceGroup(81220660)
                if (isTraceInProgress()) {
                    traceEventStart(
                        81220660,
                        p3,
                        -1,
                        "com.example.nova.core.ui.component.noRippleClickable.<anonymous> (Modifier.kt:9)"
                    )
                }
                // The interaction source is created once and then read back on every
                // recomposition, so clicks keep using the same source object.
                p2.startReplaceGroup(1822273155)
                var i = p2.rememberedValue()
                if (i === Composer.Empty) {
                    i = MutableInteractionSource()
                    p2.updateRememberedValue(i)
                }
                val src = i as MutableInteractionSource
                p2.endReplaceGroup()

                p2.startReplaceGroup(1822274645)
                val v_credentials = action
                // changed(action) forces a new DelegatingAction when a different action instance
                // arrives; otherwise the remembered callback would keep calling the old one.
                val v_flowInflator = p2.changed(v_credentials)
                var callback = p2.rememberedValue()
                if (v_flowInflator || callback === Composer.Empty) {
                    callback = DelegatingAction(v_credentials, 26)
                    p2.updateRememberedValue(callback)
                }
                val click = callback as () -> Unit
                p2.endReplaceGroup()

                // With indication = null no press feedback is drawn; the remembered source still
                // receives the press interactions.
                val result = p1.clickable(
                    interactionSource = src,
                    indication = null,
                    onClick = click
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                p2.endReplaceGroup()
                return result
            }
            1 -> {
                val p1 = p1 as LazyItemScope
                val p2 = p2 as Composer
                val p3 = p3 as Int
                // The body is skipped only when the masked flag bits equal 0x10 and the composer
                // allows skipping; any other combination recomposes the tile.
                if ((p3 and 0x51) == 0x10 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -685211033,
                            p3,
                            -1,
                            "com.example.nova.feature.develop.ui.addClearAccessTokenListTile.<anonymous> (DeveloperScreen.kt:604)"
                        )
                    }
                    p2.startReplaceGroup(1008981393)
                    // Dialog visibility starts as false and survives recomposition, so the
                    // confirmation stays hidden until the long-click toggle flips it.
                    var showDialog = p2.rememberedValue()
                    if (showDialog === Composer.Empty) {
                        showDialog = mutableStateOf(false)
                        p2.updateRememberedValue(showDialog)
                    }
                    val v_toggleAction = showDialog as MutableState<Boolean>

                    val v_keyInflator = ComposeCache.rememberedValueInGroup(p2, 1008985657)
                    val v_isFingerPress = v_keyInflator
                    var toggle = v_isFingerPress
                    // The toggle depends only on the remembered state, so it is built once with no
                    // changed() check.
                    if (toggle === Composer.Empty) {
                        toggle = ToggleStateAction(v_toggleAction, 7)
                        p2.updateRememberedValue(toggle)
                    }
                    val onLongClick = toggle as kotlin.jvm.functions.Function0<Unit>
                    p2.endReplaceGroup()

                    DeveloperScreenComposables.ListTile(
                        null,
                        "清除AccessToken",
                        null,
                        0,
                        null,
                        onLongClick,
                        p2,
                        196656,
                        29
                    )

                    // The dialog and its callback group are composed only while the state is true.
                    if (v_toggleAction.value) {
                        p2.startReplaceGroup(1008991314)
                        val clearCredentials = action
                        val changed = p2.changed(clearCredentials)
                        var resetCallback = p2.rememberedValue()
                        // A new callback is built when action changes. The cast requires action to
                        // be a ClearCredentialsAction for kind 1; any other type throws
                        // ClassCastException here.
                        if (changed || resetCallback === Composer.Empty) {
                            resetCallback = FlagResetCallback(clearCredentials as ClearCredentialsAction, v_toggleAction)
                            p2.updateRememberedValue(resetCallback)
                        }
                        val onConfirm = resetCallback as kotlin.jvm.functions.Function1<Any?, Any?>
                        p2.endReplaceGroup()

                        val msg = "確定要清除AccessToken?"
                        android.support.v4.media.session.b_2.c(
                            null,
                            msg,
                            null,
                            onConfirm,
                            p2,
                            48,
                            5
                        )
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            2 -> {
                val p1 = p1 as LazyItemScope
                val p2 = p2 as Composer
                val p3 = p3 as Int
                if ((p3 and 0x51) == 0x10 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -647399995,
                            p3,
                            -1,
                            "com.example.nova.feature.develop.ui.environment.<anonymous> (DeveloperScreen.kt:517)"
                        )
                    }

                    DeveloperScreenComposables.AppListTile(
                        null,
                        "連線環境設定",
                        SheetComposables.leadingContent,
                        SheetComposables.trailingContent,
                        action,
                        p2,
                        3504,
                        1
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                // This branch uses none of the three arguments.
                action.invoke()
                return null
            }
        }
    }
}
