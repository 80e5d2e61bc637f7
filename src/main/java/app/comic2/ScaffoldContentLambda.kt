/*
 * Builds a Scaffold padded below the status bar, with a remembered ScreenContentLambda(content, 1)
 * in one slot and ScreenSingletons.scaffoldContent as the body.
 */
package app.comic2

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material.ScaffoldKt
import androidx.compose.runtime.Composer
import app.video.ui.ComposableLambdas as ComposableLambdaKt
import androidx.compose.ui.Modifier
import shortvideo.ui.ScreenContentLambda
import app.video.NavCallback

/**
 * Provides a status-bar padded scaffold whose top bar renders the screen content.
 */
internal class ScaffoldContentLambda(

    private val content: NavCallback
) : Function3<
    com.google.accompanist.systemuicontroller.SystemUiController,
    Composer,
    Int,
        Unit> {
    override fun invoke(
        it: com.google.accompanist.systemuicontroller.SystemUiController,
        composer: Composer,
        intValue: Int
    ) {
        // The body is skipped only when the masked flags equal 16 and the composer is skipping.
        // Example: flags 16 give 16 and 0x51 = 16, so a skipping composer skips; flags 0 give 0,
        // so it recomposes.
        if ((intValue and 0x51) != 16 || !composer.skipping) {
            ScaffoldKt.Scaffold(
                WindowInsetsPadding_androidKt.statusBarsPadding(Modifier),
                null,
                ComposableLambdaKt.rememberComposableLambda
                    (
                    1739578974,
                    true,
                    ScreenContentLambda(content, 1),
                    composer,
                    54
                ),
                null,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                ScreenSingletons.scaffoldContent,
                composer,
                384,
                12582912,
                131066
            )
            return
        }
        // Skipping leaves the previously composed Scaffold in place.
        composer.skipToGroupEnd()
    }
}
