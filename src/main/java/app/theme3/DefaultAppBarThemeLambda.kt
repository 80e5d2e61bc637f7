package app.theme3

import androidx.compose.ui.graphics.Color

/**
 * Default [AppBarThemeData] factory for [AppBarThemeLocal].
 * Uses transparent background and a light content color (white).
 */
object DefaultAppBarThemeLambda : () -> AppBarThemeData {
    /**
     * Returns a fresh instance each call; other fields keep their defaults.
     */
    override fun invoke(): AppBarThemeData {
        return AppBarThemeData(
            contentColor = Color.White,
        )
    }
}
