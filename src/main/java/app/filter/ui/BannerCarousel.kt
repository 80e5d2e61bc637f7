package app.filter.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.home.data.Banner
import app.wallet.openBanner
import coil.compose.AsyncImage

/** A banner row of the video grid: its picture across the row; a tap opens its link. */
@Composable
fun BannerCarousel(data: Banner) {
    val context = LocalContext.current
    AsyncImage(
        model = data.photoUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().clickable { openBanner(context, data) },
        contentScale = ContentScale.FillWidth,
    )
}
