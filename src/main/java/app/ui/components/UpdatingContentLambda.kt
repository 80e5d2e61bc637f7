package app.ui.components

import androidx.compose.runtime.Composable
import account.ui.ShareComposeView as SectionContentView

/**
 * Each kind value expects a matching target type, and a mismatch makes the cast throw
 * ClassCastException. Any other kind draws nothing.
 */
internal class UpdatingContentLambda(
    private val target: Any,
    // Recomposition flags of the restarted call.
    private val changedFlags: Int,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> (target as ShareContentView).Content()
            // kind 1: EntryContent of an Entry, written nowhere in the repo and constructed by no app code
            // kind 2: SectionContent of a Section, written nowhere in the repo and constructed by no app code
            3 -> (target as SectionContentView).Content()
            // kind 4: PanelContent of a PanelState, written nowhere in the repo and constructed by no app code
            // kinds 5-7: the header, body and footer card contents, written nowhere in the repo and constructed by no app code
            // other kinds: RecordContent of a Record, written nowhere in the repo and constructed by no app code
        }
    }
}
