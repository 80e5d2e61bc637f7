/*
 * Shows the video list in a layout chosen by the launching intent, and draws edge to edge.
 */
package com.evtanex.nova

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.video.BaseActivity
import app.video.LayoutMode

/**
 * 影片列表頁
 */
class VideoListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With false, content draws behind the system bars, so the Compose content must handle
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A missing or null "layout" extra falls back to Grid.
        val layout = intent.getSerializableExtra("layout") as LayoutMode? ?: LayoutMode.Grid

        setContent { VideoListContent(layout = layout) }
    }
}
