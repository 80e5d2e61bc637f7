package com.evtanex.nova

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.calreria.VideoScreen
import app.common.ShowMessage
import app.theme3.SystemBarColors
import app.ui.theme.LeShiAppTheme
import widget.LoadingIndicator

/**
 * VideoActivity's content (app/compose/screens/VideoActivityContentLambda.kt, with ScreenContentLambda kind 0
 * inside): the video screen in the app theme behind transparent system bars, the view model's message over it,
 * and the loading indicator while the view model loads.
 */
@Composable
fun VideoActivity.VideoActivityContent() {
    LeShiAppTheme {
        SystemBarColors {
            VideoScreen()
            val message by viewModel.message.collectAsState()
            message?.let { ShowMessage(it) }
            val loading by viewModel.loading.collectAsState()
            if (loading != null) LoadingIndicator()
        }
    }
}
