/*
 * Wraps one of two composable calls as a two-argument function, so either can be handed over as a
 * recomposition callback. Both public constructors pack their arguments into the same ten untyped
 * slots, with mode 0 or 1 recording which layout was used. invoke casts the slots back and calls
 * AppTextField or StyledContainer with the composer it receives. Visibility checks are suppressed
 * because ComposableLambda and updateChangedFlags come from the Compose runtime's internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.comic2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.discover.navigation.NavGraphActions
import app.ui.container.ContainerAnchor
import app.ui.container.ContainerEdge
import app.ui.container.ContainerStyle
import app.ui.container.StyledContainer
import app.wallet.MultiActionTask

/**
 * Recomposition callback; [mode] selects which composable is drawn again.
 */
class ComposeLambda private constructor(
    private val mode: Int,
    private val modifier: Modifier,
    private val scope: Any?,
    private val items: Any?,
    private val startPadding: Float,
    private val title: Any?,
    private val endPadding: Float,
    private val itemsState: Any?,
    private val composable: Any?,
    private val changedFlags: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Mode 0 stores AppTextField's arguments; onAction goes into the composable slot.
     */
    constructor(
        scope: ColumnScope,
        modifier: Modifier,
        items: List<*>,
        title: String,
        startPadding: Float,
        endPadding: Float,
        itemsState: NavGraphActions,
        onAction: MultiActionTask,
        changedFlags: Int
    ) : this(0, modifier, scope, items, startPadding, title, endPadding, itemsState, onAction, changedFlags)

    /**
     * Mode 1 reuses the slots for StyledContainer: scope holds the style, items the start edge,
     * title the anchor and itemsState the end edge.
     */
    constructor(
        modifier: Modifier,
        style: ContainerStyle,
        startEdge: ContainerEdge,
        startPadding: Float,
        anchor: ContainerAnchor,
        endPadding: Float,
        endEdge: ContainerEdge,
        composable: ComposableLambda,
        changedFlags: Int
    ) : this(1, modifier, style, startEdge, startPadding, anchor, endPadding, endEdge, composable, changedFlags)

    override fun invoke(composer: Any?, changed: Any?) {
        // Sets bit 0 of the stored flags and passes them through updateChangedFlags, the same form
        // Compose uses when it restarts a composable; the changed argument is not read.
        val flags = updateChangedFlags(changedFlags or 1)
        // Any mode other than 0 goes to StyledContainer, and a slot whose type does not match its
        // mode fails at the cast.
        when (mode) {
            0 -> AppTextField(
                scope as ColumnScope,
                modifier,
                items as List<*>,
                title as String,
                startPadding,
                endPadding,
                itemsState as NavGraphActions,
                composable as MultiActionTask,
                (composer as Composer),
                flags
            )
            else -> StyledContainer(
                modifier,
                scope as ContainerStyle,
                items as ContainerEdge,
                startPadding,
                title as ContainerAnchor,
                endPadding,
                itemsState as ContainerEdge,
                composable as ComposableLambda,
                (composer as Composer),
                flags
            )
        }
    }
}
