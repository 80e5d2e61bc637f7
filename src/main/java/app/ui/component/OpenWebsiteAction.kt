package app.ui.component

import android.content.Context
import app.auth.ContextUtils
import app.auth.SiteSettings

/**
 * Every kind opens the same https URL built from the host of the current site name.
 */
fun OpenWebsiteAction(
    kind: Int,
    context: Context,
    settings: SiteSettings
): () -> Unit {
    return when (kind) {
        0 -> {
            { ContextUtils.openExternalLink(context, "https://${settings.siteName.value.host()}") }
        }

        else -> {
            { ContextUtils.openExternalLink(context, "https://${settings.siteName.value.host()}") }
        }
    }
}
