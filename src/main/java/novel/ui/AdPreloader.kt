/*
 * Asks the view model's preferenceStore to load page 1 with 100 items for the AdConfig.SectionMore
 * placement.
 */
package novel.ui

import app.ads.AdRequest
import app.ads.AdConfig

class AdPreloader(
    private val repository: NovelPageCountViewModel
) {
    suspend fun run() {
        repository.preferenceStore.load(AdRequest(page = 1, pageSize = 100, placement = AdConfig.SectionMore))
    }
}
