package ui.modifier

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Clips the element to a rectangle with corners of [radius] dp. */
fun Modifier.rounded(radius: Int): Modifier = clip(RoundedCornerShape(radius.dp))
