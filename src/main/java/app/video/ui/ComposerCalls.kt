package app.video.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.material.LocalTextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// The minified composable kinds (DispatchLambda's) call composables as compiled code does, with the
// composer and the changed/default masks passed by hand. These run the real composables in that
// composer; a set default bit stands for the parameter's own default.

/** Runs [content] in this composer, as compiled code calls a composable lambda. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)

/**
 * This lambda as the composable function type the callee takes. A ComposableLambda is every FunctionN at once, so a
 * checked cast to a function type fails (Kotlin checks the arity, and finds 2 first); this cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ComposableLambda.asComposable(): T = this as T

/** What [block] reads in this composer (a composition local, say), as compiled code reads it. */
fun <T> Composer.read(block: @Composable () -> T): T {
    var value: Any? = null
    compose { value = block() }
    @Suppress("UNCHECKED_CAST")
    return value as T
}

/** The remembered composable lambda of [block], kept up to date with it. */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    composableLambda(composer, key, tracked, block)

@Suppress("UNCHECKED_CAST")
fun IconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, content: ComposableLambda, composer: Composer, changed: Int, default: Int) =
    composer.compose {
        androidx.compose.material.IconButton(onClick, modifier ?: Modifier, enabled || default and 4 != 0, interactionSource, content as @Composable () -> Unit)
    }

@Suppress("UNCHECKED_CAST")
fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: DpOffset, scrollState: ScrollState?, properties: PopupProperties?, content: ComposableLambda, composer: Composer, changed: Int, default: Int) =
    composer.compose {
        androidx.compose.material.DropdownMenu(expanded, onDismissRequest, modifier ?: Modifier, offset, scrollState ?: rememberScrollState(), properties ?: PopupProperties(focusable = true), content.asComposable())
    }

fun <T> Flow<T>.collectAsState(initial: T, context: CoroutineContext?, composer: Composer, changed: Int, default: Int): State<T> =
    composer.read { collectAsState(initial, context ?: EmptyCoroutineContext) }

/** collectAsStateWithLifecycle in the given composer; a null lifecycle owner, minimum state or context takes its default. */
fun <T> Flow<T>.collectAsStateWithLifecycle(initialValue: T, lifecycleOwner: LifecycleOwner?, minActiveState: Lifecycle.State?, context: CoroutineContext?, composer: Composer, changed: Int, default: Int): State<T> =
    composer.read {
        collectAsStateWithLifecycle(initialValue, lifecycleOwner ?: LocalLifecycleOwner.current, minActiveState ?: Lifecycle.State.STARTED, context ?: EmptyCoroutineContext)
    }

/** Composer.kt's trace calls, as compiled code makes them through the file's facade. */
object ComposerTrace {
    fun isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()
    fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) = androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
    fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
}

/** ComposableLambda.kt's calls, as compiled code makes them through the file's facade. */
object ComposableLambdas {
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        app.video.ui.rememberComposableLambda(key, tracked, block, composer, changed)
}

/**
 * Material's Text, as compiled code calls it: a set bit of [default] (bit n for parameter n) stands for that
 * parameter's own default. The packed sizes (fontSize, letterSpacing, lineHeight) and overflow stay at their
 * defaults: their packed forms have no public constructor.
 */
object MaterialText {
    @Suppress("UNCHECKED_CAST")
    fun Text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int) =
        composer.compose {
            fun given(bit: Int) = default and (1 shl bit) == 0
            androidx.compose.material.Text(
                text, modifier ?: Modifier, if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily, textDecoration = textDecoration,
                textAlign = textAlign, softWrap = softWrap || !given(12), maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1, onTextLayout = (onTextLayout as ((TextLayoutResult) -> Unit)?) ?: {},
                style = style ?: LocalTextStyle.current,
            )
        }
}

/** Compose runtime's updateChangedFlags (internal to it): a restarted call's changed mask, "same" bits read as "static". */
fun updateChangedFlags(flags: Int): Int {
    val low = flags and 0x12492492
    val high = flags and 0x24924924
    return (flags and 0x12492492.or(0x24924924).inv()) or low or (high shr 1) or ((low shl 1) and high)
}
