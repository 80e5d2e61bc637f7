/*
 * Re-invokes one of two composables with the arguments it captured: kind 0 calls readerPanel and
 * any other kind calls bottomBar. The public constructors fix the kind. Each invoke ignores
 * changedValue and passes the stored flags, with the low bit set, through updateChangedFlags.
 */
package app.comic2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import app.comic.reader.ReaderScreenLambdaKt
import app.ui.callback.SelectionCallback
import app.wallet.MultiActionTask

/**
 * Restart lambda that re-invokes either the reader panel (kind 0)
 * or the bottom bar (any other kind) composable.
 */
internal class ReaderScreenLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val mode: Function0<*>,
    private val content: Function1<*, *>,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * Kind 1: the third argument is the MultiActionTask and the fourth the SelectionCallback, the
     * reverse order of the kind-0 constructor.
     */
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        mode: MultiActionTask,
        onSelect: SelectionCallback,
        changed: Int,
    ) : this(1, modifier, enabled, mode, onSelect, changed)

    constructor(
        modifier: Modifier,
        enabled: Boolean,
        content: Function1<*, *>,
        mode: MultiActionTask,
        changed: Int,
    ) : this(0, modifier, enabled, mode, content, changed)

    override fun invoke(composer: Composer?, changedValue: Int) {
        // The casts rely on the kind matching the constructor that was used; a mismatch fails with
        // ClassCastException when invoke runs.
        when (kind) {
            0 -> ReaderPanelKt.readerPanel(
                modifier,
                enabled,
                content,
                mode as MultiActionTask,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1)
            )
            else -> ReaderScreenLambdaKt.bottomBar(
                modifier,
                enabled,
                mode as MultiActionTask,
                content as SelectionCallback,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed or 1)
            )
        }
    }
}
