package app.advertisement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.BannerData
import app.image.ComposeCache

/** An ad banner: its downloaded image, filling the card; nothing until the file is there. */
@Composable
fun VideoCard(
    banner: BannerData,
    modifier: Modifier = Modifier,
) {
    val file by banner.iconFile.collectAsStateWithLifecycle()
    file?.let {
        ComposeCache.CachedImage(
            model = it,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }
}
