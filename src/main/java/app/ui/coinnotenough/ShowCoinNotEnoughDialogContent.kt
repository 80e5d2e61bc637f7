/*
 * Draws a 256 dp wide white card with 10 dp rounded corners and 10 dp padding. The header image
 * comes first, only when the current LocalStyleData has one. The shared CoinNotEnoughBody comes
 * after it.
 */
package app.ui.coinnotenough

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chapter.AppTextFieldKt

@Composable
internal fun ShowCoinNotEnoughDialogContent(content: AppTextFieldKt) {
    // The column is centered inside the Box through align.
    Box(contentAlignment = Alignment.TopStart) {
        // The card is drawn with a fixed width, and its height follows its children.
        Column(
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .width(width = 256.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(size = 10.dp)
                )
                .padding(all = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Optional header image from the current style data
            SecondaryConstrainBlock.LocalStyleData.current.header
                ?.let { icon ->
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(width = 256.dp, height = 245.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            // The body is drawn whether or not a header exists, so with default style data only
            // the body shows.
            SecondaryConstrainBlock.CoinNotEnoughBody(content)
        }
    }
}
