/*
 * Describes one tab: its ad and enabled flags, its ordered sections, and its icon entries together
 * with their template.
 */
package app.model

import app.model.CMSIconUi

data class CMSTabDetail(
    val showAd: Boolean,
    val id: String,
    val name: String,
    val enabled: Boolean,
    val sections: List<CMSSection>,
    val iconUiTemplate: IconTemplate,
    val iconUis: List<CMSIconUi>,
    val random: Boolean,
) {
    /**
     * The random field appears as isRandom in the printed form.
     */
    override fun toString(): String {
        return "CMSTabDetail(showAd=$showAd, id=$id, name=$name, enabled=$enabled, sections=$sections, iconUiTemplate=$iconUiTemplate, iconUis=$iconUis, isRandom=$random)";
    }
}
