package app.wallet

import android.content.Context
import app.auth.DevelopCardSection
import app.home.data.GameArgument
import app.auth.requestLandscapeOrientation
import app.auth.requestPortraitOrientation
import app.auth.showStyledToast
import state.ErrorState
import state.LoadState
import state.LoadSuccess
import state.LoadingState
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared [FlowCollector] for several flow operators, selected by [kind]:
 * 0 reacts to game load states, 1 skips values whose key did not change,
 * 2 drops values while a predicate holds, 3 emits in another coroutine context,
 * and any other kind emits a stored preference string or its default.
 */
internal class FlowEmitter(
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val kind: Int
        ) : FlowCollector<Any?> {

    /**
     * Builds kind 3, with the target context kept in first.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) :
            this(context, te.a.l(context), se.g0_2(collector, null), 3)

    override suspend fun emit(value: Any?) {
        // Casts are unchecked, so first, second and third must match the types each kind expects;
        // every kind other than 0-3 takes the preference branch.
        when (kind) {
            0 -> {
                val state = value as LoadState<*>?
                val context = second as Context

                // Dynamic screen orientation settings
                if (state == null) {
                    // Orientation is requested only while no load state has arrived yet; an
                    // orientation of 2 selects landscape, any other value portrait.
                    if (2 == (first as GameArgument).orientation) {
                        context.requestLandscapeOrientation()
                    } else {
                        context.requestPortraitOrientation()
                    }
                }

                // Any state other than loading returns to portrait
                if (state != null && state !is LoadingState) {
                    // LoadingState keeps the current orientation; every other non-null state
                    // forces portrait.
                    context.requestPortraitOrientation()
                }

                //Callback function for loading complete
                val onLoadComplete = third as () -> Unit
                if (state is LoadSuccess) {
                    onLoadComplete()
                }

                // Error handling
                if (state is ErrorState) {
                    context.showStyledToast(state.error.localizedMessage ?: "Unknown error")
                    // The callback runs on both success and error, so it must not assume the load
                    // succeeded.
                    onLoadComplete()
                }
            }
            1 -> {
                // Emit only when the key differs from the previous one
                val distinct = first as re.g_2<Any?>
                val newKey = distinct.x(value)
                val previous = second as Ref.ObjectRef<Any?>
                val lastKey = previous.element
                // A value passes when the stored key is se.c.b or when y returns false; the stored
                // key changes only when a value passes.
                if (lastKey === se.c.b || !distinct.y(lastKey, newKey)) {
                    previous.element = newKey
                    (third as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                // Drop values until the predicate first fails, then pass everything through
                val matched = first as Ref.BooleanRef
                val collector = second as FlowCollector<Any?>
                // Once matched is set, the predicate is never called again.
                if (matched.element) return collector.emit(value)

                val shouldDrop = (third as suspend (Any?) -> Boolean)(value)
                if (!shouldDrop) {
                    // The first value the predicate rejects is emitted and opens the gate; with a
                    // predicate of "less than 3", the values 1, 2, 3, 1 emit 3 and 1.
                    matched.element = true
                    collector.emit(value)
                }
            }
            3 -> {
                se.c.c(first as CoroutineContext, value, second, third as se.g0_2)
            }
            else -> {
                // Stored string for the key, or the default value
                val storedText = (value as androidx.datastore.preferences.core.MutablePreferences).get(DevelopCardSection.stringKey(second as String)) as String?
                val text = storedText ?: third as String
                (first as FlowCollector<Any?>).emit(text)
            }
        }
    }
}
