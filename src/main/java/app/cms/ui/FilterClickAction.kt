package app.cms.ui

import effects.AppConfig
import app.analytics.Analytics
import app.model2.RootNode

/** Opens the filter destination and logs the filter click */
class FilterClickAction(private val filterBlob: AppConfig, private val analytics: Analytics) :
        () -> Unit {
    override fun invoke() {
        // Dispatches to RootNode first, then logs the click with the filter label.
        filterBlob.navigate(RootNode.INSTANCE)
        analytics.logEvent("cms_click", "點擊篩選", "content", "filter")
    }
}
