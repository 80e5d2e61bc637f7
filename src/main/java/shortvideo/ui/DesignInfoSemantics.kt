/*
 * Semantics block that registers the motion measurer as the design-info provider on the node it is
 * applied to.
 */
package shortvideo.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class DesignInfoSemantics(private val measurer: MotionMeasurer, private val mode: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (mode) {
            // Each mode value leads to this same registration call.
            0 -> setDesignInfoProvider(receiver, measurer)
            else -> setDesignInfoProvider(receiver, measurer)
        }
    }
}
