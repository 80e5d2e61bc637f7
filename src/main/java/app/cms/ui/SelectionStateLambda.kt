/*
 * Reads the tab at the selected index of a section's items. Kind 0 gives the tab's enabled flag,
 * or false when the index is out of range. Other kinds give its label, which throws at an
 * out-of-range index instead.
 */
package app.cms.ui

import androidx.compose.runtime.MutableIntState
import app.cms.ui.model.CmsSection
import app.cms.ui.model.CmsSectionItems

internal class SelectionStateLambda(
    private val kind: Int,
    private val state: CmsSection,
    private val selectedIndex: MutableIntState,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> (state.content as CmsSectionItems).tabs.getOrNull(selectedIndex.intValue)?.enabled ?: false
            else -> (state.content as CmsSectionItems).tabs[selectedIndex.intValue].label
        }
}
