/*
 * Supplies the header for the producer list. It is a column with a single top bar, padded below
 * the status bar. The bar's back action navigates up through the injected app config.
 */
package app.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.component.AppTopBar
import effects.AppConfig
import org.koin.compose.koinInject

internal val ProducerListBackgroundLambda: @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Resolved during composition, so the config comes from the Koin container each time this
        // header is composed.
        val appConfig: AppConfig = koinInject()
        AppTopBar(
            title = "\u7247\u5546\u5217\u8868",
            modifier = Modifier.statusBarsPadding(),
            onBack = appConfig::navigateUp
        )
    }
}
