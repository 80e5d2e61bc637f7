/*
 * Hosts the comic-cover test in a full-screen scaffold with a titled top bar. The scaffold's inner
 * padding goes to ComicCoverPreviewLambda so its content sits below the bar, inside the system-bar
 * insets.
 */
package app.develop.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Top-level screen for the comic-cover test.
 */
@Composable
fun TestComicCoverScreen() {
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        topBar = { TopAppBar(title = { Text("Test Comic Cover") }) },
        content = { paddingValues -> ComicCoverPreviewLambda(paddingValues) },
    )
}
