package app.theme3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * [content] over an empty-state picture ([image]) and [text]; where the content draws nothing, as an empty list, the
 * picture and text show through. The nullable settings fall back to a 120 × 120 dp picture, 8 dp apart from a caption
 * in the theme's caption style.
 */
@Composable
fun EmptyContent(
    modifier: Modifier? = null,
    imageSize: DpSize? = null,
    spacing: Dp? = null,
    textStyle: TextStyle? = null,
    textColor: Color? = null,
    image: Int,
    text: String,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Image(painter = painterResource(image), contentDescription = null, modifier = Modifier.size(imageSize ?: DpSize(120.dp, 120.dp)))
            Text(
                text = text,
                modifier = Modifier.padding(top = spacing ?: 8.dp),
                style = (textStyle ?: MaterialTheme.typography.caption).copy(color = textColor ?: Color.Gray)
            )
        }
        content()
    }
}
