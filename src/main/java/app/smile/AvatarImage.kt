package app.smile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.image.AvatarStyle
import app.model.IconUiType
import image.ErrorLogger
import coil.compose.AsyncImage

/**
 * The image at [imageUrl] over a grey backdrop of [placeholderSize] in the middle, which shows while it loads or when
 * there is no URL. A picture that fails to load is handed to [onLoadImageError].
 */
@Composable
fun AvatarImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    style: AvatarStyle = AvatarStyle.MountainWithoutText,
    placeholderSize: DpSize = DpSize(50.dp, 27.dp),
    contentScale: ContentScale = ContentScale.Crop,
    onLoadImageError: (Throwable) -> Unit = {},
) {
    Box(modifier = modifier.background(Color(0xFF2E2E2E)), contentAlignment = Alignment.Center) {
        Box(Modifier.size(placeholderSize).background(Color(0xFF4A4A4A)))
        if (imageUrl != null) {
            AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = contentScale, onError = { onLoadImageError(it.result.throwable) })
        }
    }
}

/**
 * The picture [modelOrPicture] (a URL, Uri or Coil request) at [alignment] over the same backdrop; a failed load of
 * this [placeholder] kind goes to [errorLogger].
 */
@Composable
fun AvatarImage(
    modifier: Modifier = Modifier,
    modelOrPicture: Any?,
    placeholder: IconUiType = IconUiType.VideoCover,
    contentScale: ContentScale = ContentScale.Crop,
    avatarStyle: AvatarStyle = AvatarStyle.MountainWithoutText,
    alignment: Alignment = Alignment.Center,
    errorLogger: ErrorLogger? = null,
) {
    Box(modifier = modifier.background(Color(0xFF2E2E2E)), contentAlignment = Alignment.Center) {
        Box(Modifier.size(DpSize(50.dp, 27.dp)).background(Color(0xFF4A4A4A)))
        if (modelOrPicture != null) {
            AsyncImage(
                model = modelOrPicture, contentDescription = null, modifier = Modifier.fillMaxSize(),
                alignment = alignment, contentScale = contentScale,
                onError = { errorLogger?.logError("$placeholder failed to load", it.result.throwable) }
            )
        }
    }
}

/**
 * The picture [model] at [resizeAlignment], scaled by [resizeScale], over the backdrop with a [resizeSize] placeholder
 * in the middle (the actor and producer cells).
 */
@Composable
fun AvatarImage(
    modifier: Modifier = Modifier,
    model: Any?,
    avatarStyle: AvatarStyle = AvatarStyle.MountainWithoutText,
    resizeSize: DpSize = DpSize(50.dp, 27.dp),
    resizeScale: ContentScale = ContentScale.Crop,
    resizeAlignment: Alignment = Alignment.Center,
) {
    Box(modifier = modifier.background(Color(0xFF2E2E2E)), contentAlignment = Alignment.Center) {
        Box(Modifier.size(resizeSize).background(Color(0xFF4A4A4A)))
        if (model != null) {
            AsyncImage(model = model, contentDescription = null, modifier = Modifier.fillMaxSize(), alignment = resizeAlignment, contentScale = resizeScale)
        }
    }
}
