package app.ui.component

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

/**
 * Attaches the given Measurer to these semantics as the ConstraintLayout design info provider.
 */
fun SemanticsPropertyReceiver.DesignInfoSemantics(measurer: Measurer) {
    setDesignInfoProvider(measurer)
}
