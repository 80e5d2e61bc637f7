package app.advertisement

import ads.Prefs
import androidx.lifecycle.viewModelScope
import app.ads.AdConfig
import app.banner.BannerData
import app.ui.component.BaseViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/** The splash ad's countdown: AdLoaded while it runs, AdIdle once it has run out. */
sealed interface AdState

/** The countdown has run out; the button offers to skip the ad. */
data object AdIdle : AdState {
    override fun toString() = "跳过"
}

/** The countdown runs; the button shows the seconds left. */
data class AdLoaded(val secondsLeft: Long) : AdState {
    override fun toString() = "$secondsLeft"
}

/**
 * The splash ad of the launch screen: the first active AppSplash banner that ads.Prefs last loaded
 * (the launch loads it), and the countdown over its display duration.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AdvertisementViewModel(prefs: Prefs) : BaseViewModel() {
    /** Null while no splash ad is loaded. */
    val latestBanner: StateFlow<BannerData?> = prefs.observe(AdConfig.AppSplash)
        .map { it.firstOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Null while there is no banner; a new banner starts the countdown again. */
    val adState: StateFlow<AdState?> = latestBanner
        .transformLatest { banner ->
            if (banner == null) {
                emit(null)
                return@transformLatest
            }
            var left = banner.displayDuration.inWholeSeconds
            while (left > 0) {
                emit(AdLoaded(left))
                delay(1000)
                left--
            }
            emit(AdIdle)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
