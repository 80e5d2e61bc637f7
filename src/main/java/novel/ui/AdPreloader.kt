package novel.ui

import s9.AdRequest
import app.ads.AdConfig

class AdPreloader(
    private val repository: NovelPageCountViewModel
) {
    /**
     * Loads one ad request for the SectionMore section. Nothing is returned to the caller.
     */
    suspend fun run() {
        repository.preferenceStore.load(AdRequest(position = 1, page = 100, sectionName = AdConfig.SectionMore))
    }
}
