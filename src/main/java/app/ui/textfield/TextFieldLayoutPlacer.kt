/*
 * Places the pieces measured by TextFieldSubcomposeMeasure: the main text at the current
 * horizontal offset, an optional trailing copy at its stored x, then the gradient at the origin.
 * The Refs are filled during measurement before this runs. Placing the gradient last draws it over
 * both texts. Reading offsetState here lets offset changes re-place the pieces without
 * re-measuring.
 */
package app.ui.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class TextFieldLayoutPlacer(
    private val mainPlaceable: Ref.ObjectRef<Placeable>,
    private val trailingPair: Ref.ObjectRef<Pair<Placeable, Int>?>,
    private val gradientPlaceable: Ref.ObjectRef<Placeable?>,
    private val offsetState: MutableState<Int>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            mainPlaceable.element.place(offsetState.value, 0)
            trailingPair.element?.let {
                it.first.place(it.second, 0)
            }
            gradientPlaceable.element?.place(0, 0)
        }
    }
}
