/*
 * Hosts the main screen: once BaseActivity's setup has run, MainActivityContent becomes the
 * Compose content.
 */
package com.evtanex.nova

import android.os.Bundle
import androidx.activity.compose.setContent
import app.launch.BaseActivity

class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent { MainActivityContent() }
    }
}
