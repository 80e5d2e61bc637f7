/*
 * Draws the app top bar below the status bar with the given title, or an empty one when it is
 * null; back finishes the hosting activity if one is found.
 */
package app.video

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar
import app.auth.findActivity

@Composable
internal fun BoxScope.BannerItemContent(context: Context, title: String?) {
    AppTopBar(
        title = title ?: "",
        modifier = Modifier.statusBarsPadding(),
        onBack = {
            context.findActivity()?.finish()
        },
    )
}
