package app.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.home.data.Banner

/**
 * With one customer-service address, opens it in the browser and returns true. Otherwise returns false, so the caller
 * shows its dialog, which lists them to choose from.
 */
fun openCustomerService(context: Context, urls: List<String>): Boolean {
    if (urls.size != 1) return false
    openInBrowser(context, urls[0])
    return true
}

/** Opens a banner's link in the browser; a banner without one opens nothing. */
fun openBanner(context: Context, banner: Banner) {
    if (banner.url.isNotBlank()) openInBrowser(context, banner.url)
}

/** The lobby's 优惠 entry. The hall serves no promotions page, so nothing opens. */
fun openPromotions(context: Context) {}

internal fun openInBrowser(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
