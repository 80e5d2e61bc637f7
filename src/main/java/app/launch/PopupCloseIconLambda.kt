/*
 * Draws the popup's close icon: a 36 dp box with a 1 dp white circular border and a 16 dp white
 * cross centred in it. The public PopupCloseIcon only calls this object's invoke.
 */
package app.launch

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import core.ui.R

private object PopupCloseIconLambda {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .size(36.dp)
                .border(1.dp, Color.White, CircleShape)
        ) {
            // With a null contentDescription, accessibility services get no label for the icon.
            Icon(
                painterResource(R.drawable.nova_core_ui_ic_cross),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(16.dp),
                tint = Color.White
            )
        }
    }
}

/** The popup ad's close icon (FloatClamp's). */
@Composable
fun PopupCloseIcon() = PopupCloseIconLambda()
