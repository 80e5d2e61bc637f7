/*
 * Builds a full-screen Scaffold whose top bar and body both draw from one
 * EnvConfigurationViewModel obtained from Koin.
 */
package app.develop.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.systembars.SystemBars as FullScreenCallback
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun EnvConfigurationScreenLambda(it: FullScreenCallback) {
    val model: EnvConfigurationViewModel =
        koinViewModel()
    val topBar: @Composable () -> Unit = { EnvConfigComposables(0, model) }
    // Inside this lambda, it is the Scaffold's PaddingValues, which shadows the function
    // parameter, so DevScreenContent receives the padding.
    val content: @Composable (PaddingValues) -> Unit = {
        DevScreenContent(
            model,
            it,
        )
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = topBar,
        content = content,
    )
}
