/*
 * Draws a banner with a white title and subtitle near the top and a hint in a dark gradient strip
 * along the bottom. Each text is inset 16dp from the start edge, and a null text is shown as an
 * empty string. The BoxScope argument is not used to place the column.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class WithdrawFormContent(private val title: String?, private val subtitle: String?, private val hint: String?) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // The height follows the width at 3.4:1, e.g. 340dp wide gives 100dp tall. This fixed
        // height is what lets the weighted spacer below push the strip to the bottom.
        Column(
            modifier = Modifier.fillMaxWidth().aspectRatio(3.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = title ?: "",
                style = MaterialTheme.typography.h4.copy(
                    color = Color.White,
                    fontWeight = FontWeight.W700
                ),
                modifier = Modifier.padding(start = 16.dp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle ?: "",
                style = MaterialTheme.typography.subtitle1.copy(color = Color.White),
                modifier = Modifier.padding(start = 16.dp)
            )
            // Takes up all the height left after the fixed parts (the 12dp and 4dp gaps, both
            // texts and the 34dp strip), so the hint strip sits on the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            // Both alpha and lightness rise from top to bottom (alpha 0x82, then 0xA6, then 0xE8),
            // so the strip grows more opaque and lighter grey toward the bottom.
            val brush = Brush.verticalGradient(
                listOf(
                    Color(0x821C1C1C),
                    Color(0xA62D2D2D),
                    Color(0xE84F4F4F)
                )
            )
            // The background is applied before the padding, so the gradient spans the full width
            // while only the hint text is inset.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(34.dp)
                    .background(brush)
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = hint ?: "",
                    style = MaterialTheme.typography.subtitle2.copy(
                        color = Color.White,
                        fontWeight = FontWeight.W400
                    )
                )
            }
        }
    }
}
