package overlay

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The view VideoActionLambda kind 28 makes as an AndroidView factory inside a Box ([scope]), over the
 * box's [shown] and [state]; no app code constructs that kind, and nothing reads these members yet.
 */
class OverlayView(context: Context, val scope: BoxScope, val shown: MutableState<*>, val state: State<*>) : FrameLayout(context)
