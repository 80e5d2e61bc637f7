/*
 * Stores the arguments of one of two composable calls and replays that call when invoked. Each
 * public constructor tags its arguments with a kind, 0 or 1. The private constructor keeps the
 * arguments in untyped fields, and invoke reads the kind and casts the fields back before making
 * the call.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.actions.ButtonConfig
import app.event.EventScope
import app.filter.ui.ScreenLambda
import novel.ui.horizontalNovelChapterText

class DialogContent {
    /**
     * Chooses the branch in invoke: 0 for the call with strings and properties, any other value
     * for the call with modifier and scope.
     */
    private val kind: Int
    private val arg1: Any
    private val arg2: Any?
    private val arg3: Any?
    private val flag: Boolean
    private val arg4: Any?
    private val callback: Any?

    private constructor(
        kind: Int,
        arg1: Any,
        arg2: Any?,
        arg3: Any?,
        flag: Boolean,
        arg4: Any?,
        callback: Any?
    ) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.flag = flag
        this.arg4 = arg4
        this.callback = callback
    }

    /**
     * Kind 0 puts the DialogProperties in arg4 and the ScreenLambda in callback.
     */
    constructor(
        arg1: String,
        arg2: String,
        arg3: String,
        properties: DialogProperties,
        flag: Boolean,
        callback: ScreenLambda
    ) : this(0, arg1, arg2, arg3, flag, properties, callback)

    constructor(
        modifier: Modifier,
        scope: EventScope,
        config: ButtonConfig,
        flag: Boolean,
        arg4: Function0<Unit>,
        callback: Function1<Any?, Unit>
    ) : this(1, modifier, scope, config, flag, arg4, callback)

    @Composable
    operator fun invoke() {
        // The casts succeed only because each public constructor fixes which type goes in which
        // field. A mismatched kind would throw ClassCastException.
        when (kind) {
            0 -> android.support.v4.media.session.b_2.b(
                arg1 as String,
                arg2 as String,
                arg3 as String,
                arg4 as DialogProperties,
                flag,
                callback as ScreenLambda
            )

            else -> horizontalNovelChapterText(
                arg1 as Modifier,
                arg2 as EventScope,
                arg3 as ButtonConfig,
                flag,
                arg4 as Function0<Unit>,
                callback as Function1<Any?, Unit>
            )
        }
    }
}
