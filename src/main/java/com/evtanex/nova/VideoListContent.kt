package com.evtanex.nova

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.ui.theme.LeShiAppTheme
import app.video.LayoutMode
import app.video.VideoListScreen
import app.video.ui.CoverOrientation
import domain.VideoQuery

/**
 * VideoListActivity's content (app/compose/screens/VideoListContentLambda.kt): the list screen of the "q" query in the
 * app theme, titled by the "t" extra, laid out by [layout]; a tapped video opens VideoActivity.
 */
@Composable
fun VideoListActivity.VideoListContent(layout: LayoutMode) {
    LeShiAppTheme {
        VideoListScreen(
            videoQuery = checkNotNull(viewModelA.value as VideoQuery?),
            query = viewModelB.value as String? ?: "",
            pagingEnabled = viewModelF.value as Boolean,
            layoutMode = layout,
            coverOrientation = viewModelE.value as CoverOrientation,
            compact = viewModelG.value as Boolean,
            navigateVideo = { id ->
                startActivity(Intent(this, VideoActivity::class.java).putExtra("id", id).putExtra("cover-url", ""))
            },
            enabled = viewModelH.value as Boolean,
            padding = PaddingValues(),
        )
    }
}
