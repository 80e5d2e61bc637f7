package app.calreria

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.AdConfig
import app.prefs.CommonHelpers

// List item showing the video-play advertisement slot.
val VideoPlayItemLambda: @Composable LazyItemScope.() -> Unit = {
    CommonHelpers.AdvertisementContainer(
        Modifier
            .padding(horizontal = 8.dp)
            .padding(top = 16.dp)
            .fillMaxWidth()
            .aspectRatio(AdConfig.VideoPlay.aspectRatio())
    )
}
