/*
 * A ViewModel that bundles repository calls for the developer screens. loadAllCategories sends a
 * null text to the content reporter for four categories, one after another. refreshAdvertisements
 * runs three fetches in a fixed order, each with false.
 */
package app.develop.ui

import androidx.lifecycle.ViewModel
import app.model.Category
import app.prefs.StoreHolder
import app.prefs.ViewHolder
import app.elrefen.SmileTextReporter
import app.actions.ComicTipsReadSetting as AdBenchmarkRepository
import app.actions.ShortTipsReadSetting as AdRepository
import app.announcement2.TokenManager as LocalStore
import app.actions.ApplyAction

class AdvertisementBenchmarkViewModel(
    storeHolder: StoreHolder,
    val configRepository: ViewHolder,
    private val contentRepository: SmileTextReporter,
    private val adRepository: AdRepository,
    private val adBenchmarkRepository: AdBenchmarkRepository,
    private val advertiserRepository: ApplyAction,
) : ViewModel() {
    /**
     * The cast runs when the ViewModel is built, and it throws ClassCastException if the store is
     * not a LocalStore.
     */
    val dataStore = (storeHolder.store as LocalStore).tokenCache
    /**
     * The calls run one at a time. Each suspends until done, and the order is LongVideo,
     * ShortVideo, Comic, Novel.
     */
    suspend fun loadAllCategories() {
        this.contentRepository.reportSmileOrText(Category.LongVideo,null)
        this.contentRepository.reportSmileOrText(Category.ShortVideo,null)
        this.contentRepository.reportSmileOrText(Category.Comic,null)
        this.contentRepository.reportSmileOrText(Category.Novel,null)
    }

    /**
     * The calls run in sequence, so if one throws, the ones after it are skipped.
     */
    suspend fun refreshAdvertisements() {
        this.adRepository.fetch(false)
        this.adBenchmarkRepository.fetch(false)
        this.advertiserRepository.applySetting(false)
    }
}

/** The holder's token manager (the app's ApiClient). */
val StoreHolder.store get() = apiClient

/** The token manager that registers a device id. */
val ViewHolder.tokenManager get() = apiClient

/** Clears the category's search history when [text] is null, else removes [text] from it. */
suspend fun SmileTextReporter.reportSmileOrText(category: Category, text: String?) = reportText(category, text)
