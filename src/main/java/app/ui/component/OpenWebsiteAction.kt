/*
 * Returns a click action that opens an https address built from the host of the current site name.
 */
package app.ui.component

import android.content.Context
import app.auth.openExternalLink
import app.auth.SiteSettings

fun OpenWebsiteAction(
    kind: Int,
    context: Context,
    settings: SiteSettings
): () -> Unit {
    return when (kind) {
        0 -> {
            { context.openExternalLink("https://${settings.siteName.value.host()}") }
        }

        else -> {
            { context.openExternalLink("https://${settings.siteName.value.host()}") }
        }
    }
}
