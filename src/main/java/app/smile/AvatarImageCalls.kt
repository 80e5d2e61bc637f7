package app.smile

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** AvatarImage of a cover's [uri]. */
@Composable
fun AvatarImage(modifier: Modifier = Modifier, uri: Uri?, contentScale: ContentScale = ContentScale.Crop) =
    AvatarImage(modifier, modelOrPicture = uri, contentScale = contentScale)

/** AvatarImage of any image [model] Coil loads. */
@Composable
fun AvatarImage(model: Any?, contentScale: ContentScale, modifier: Modifier = Modifier) =
    AvatarImage(modifier, modelOrPicture = model, contentScale = contentScale)
