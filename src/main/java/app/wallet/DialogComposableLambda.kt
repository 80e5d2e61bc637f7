/*
 * Supplies four shared Function2 singletons that differ only by id: id 0 ignores its arguments and
 * returns Unit, while ids 1, 2 and any other id put a border on the Modifier argument, using the
 * width, brush and shape of the BorderStyle argument.
 */
package app.wallet

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import app.ui.component.BorderStyle

/**
 * Function2 shared by the dialog's empty composable content (0) and the
 * border modifiers built from a [BorderStyle] (1-3).
 */
internal class DialogComposableLambda(private val id : Int) : Function2<Any?, Any?, Any?> {
    companion object {
         val dialogContent = DialogComposableLambda(0)
         val borderModifierA = DialogComposableLambda(1)
         val borderModifierB = DialogComposableLambda(2)
         val borderModifierC = DialogComposableLambda(3)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                return Unit
            }
            // Arguments of the wrong types throw ClassCastException here.
            1 ->  return (p1 as Modifier).border((p2 as BorderStyle).width, p2.brush, p2.shape)
            2 ->  return (p1 as Modifier).border((p2 as BorderStyle).width, p2.brush, p2.shape)
            else -> return (p1 as Modifier).border((p2 as BorderStyle).width, p2.brush, p2.shape)
        }
    }

}
