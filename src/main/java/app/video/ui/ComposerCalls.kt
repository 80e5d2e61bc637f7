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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// The minified composable kinds (DispatchLambda's) call composables as compiled code does, with the
// composer and the changed/default masks passed by hand. These run the real composables in that
// composer; a set default bit stands for the parameter's own default.

/** Runs [content] in this composer, as compiled code calls a composable lambda. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)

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
        androidx.compose.material.DropdownMenu(expanded, onDismissRequest, modifier ?: Modifier, offset, scrollState ?: rememberScrollState(), properties ?: PopupProperties(focusable = true), content as @Composable ColumnScope.() -> Unit)
    }

fun <T> Flow<T>.collectAsState(initial: T, context: CoroutineContext?, composer: Composer, changed: Int, default: Int): State<T> {
    lateinit var state: State<T>
    composer.compose { state = collectAsState(initial, context ?: EmptyCoroutineContext) }
    return state
}
