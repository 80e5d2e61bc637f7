/*
 * Shows the connection environment and CMS version as two small lines, read from flows on a
 * DeveloperViewModel obtained through Koin.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.koin.androidx.compose.koinViewModel

/**
 * 顯示連線環境與CMS版本
 */
val DeveloperScreenLambda: @Composable () -> Unit = {
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val viewmodel: DeveloperViewModel = koinViewModel()
        // The version text comes from errorState and the environment from loadingState; with null
        // as the start value each line reads "null" until its flow emits.
        val currentVersion by viewmodel.errorState.collectAsState(null)
        val environment by viewmodel.loadingState.collectAsState(null)
        Text("連線環境: $environment", style = MaterialTheme.typography.overline)
        Text("CMS版本: $currentVersion", style = MaterialTheme.typography.overline)
    }
}
