/*
 * Draws a white cross icon with no content description. The companion keeps one shared instance,
 * so callers can pass the same lambda object each time.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import harz.svzdu.sfmi.fjqmh.R

class CloseIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.nova_core_ui_ic_cross),
            contentDescription = null,
            tint = Color.White
        )
    }

    companion object {
        val instance = CloseIconComposable()
    }
}
