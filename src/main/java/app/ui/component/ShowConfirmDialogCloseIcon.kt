/*
 * Draws the nova_core_ui_ic_cross_round drawable as a 28 dp icon tinted white, with a null content
 * description, so it carries no spoken label.
 */
package app.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.auth.DrawableResources

@Composable
fun ShowConfirmDialogCloseIcon(){
    val drawable=painterResource(DrawableResources.nova_core_ui_ic_cross_round)
    Icon(
        painter =drawable , null, modifier = Modifier.size(28.dp), tint = Color.White
    )
}
