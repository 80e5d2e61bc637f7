package app.convert

import androidx.lifecycle.ViewModel
import ads.Prefs
import app.ads.AdConfig
import app.banner.BannerData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

/** The ad banners that the lists put among their items, per placement. */
class ConvertViewModel(private val ads: Prefs) : ViewModel() {
    val converter: ConvertViewModel get() = this

    /** The banners of [placement], as last loaded. */
    fun convert(placement: AdConfig): StateFlow<ImmutableList<BannerData>> = ads.observe(placement)

    /** Under the names the paging grid reads the banners by (LazyGridPagination). */
    val bannerProvider: ConvertViewModel get() = this

    fun bannersFor(placement: AdConfig): StateFlow<ImmutableList<BannerData>> = convert(placement)
}
