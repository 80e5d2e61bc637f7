package app.ui.components

import androidx.compose.runtime.Composable
import app.card.BodyCard
import app.card.FooterCard
import app.card.HeaderCard
import app.card.ui.BodyCardContent
import app.card.ui.FooterCardContent
import app.card.ui.HeaderCardContent
import app.model.Entry
import app.panel.PanelContent
import app.panel.PanelState
import app.record.Record
import app.record.ui.RecordContent
import app.section.Section
import app.section.ui.SectionContent
import app.section.ui.SectionContentView
import app.ui.entry.EntryContent

/**
 * Each kind value expects a matching target type, and a mismatch makes the cast throw
 * ClassCastException. Any kind outside 0 through 7 falls through to RecordContent.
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
            1 -> EntryContent(target as Entry)
            2 -> SectionContent(target as Section)
            3 -> (target as SectionContentView).Content()
            4 -> PanelContent(target as PanelState)
            5 -> HeaderCardContent(target as HeaderCard)
            6 -> BodyCardContent(target as BodyCard)
            7 -> FooterCardContent(target as FooterCard)
            else -> RecordContent(target as Record)
        }
    }
}
