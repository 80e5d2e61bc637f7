/*
 * Player screen: PlayerActivity's onCreate runs first, and then VideoActivityContent is set as the
 * Compose content.
 */
package com.evtanex.nova

import android.os.Bundle
import androidx.activity.compose.setContent
import app.video.PlayerActivity

class VideoActivity : PlayerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent { VideoActivityContent() }
    }
}
