package app.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.DpSize

/**
 * The art and colours of the long-video player's controls. Each icon is a drawable resource, null when the theme
 * has none (the control that needs it is then not drawn); progressBarStart and progressBarTrack are the loading
 * bar's track and its moving piece, favoriteAnimation the favourite button's Lottie animation, logo the picture over
 * the loading bar at [iconSize].
 */
data class PlayerControlsThemeData(
    val unlockIcon: Int? = null,
    val lockIcon: Int? = null,
    val logo: Int? = null,
    val progressBarStart: Int? = null,
    val progressBarTrack: Int? = null,
    val replayPlayIcon: Int? = null,
    val backwardIcon: Int? = null,
    val fastForwardIcon: Int? = null,
    val brightnessIcon: Int? = null,
    val muteIcon: Int? = null,
    val volumeIcon: Int? = null,
    val seekPositionBackground: Color = Color.Black.copy(alpha = 0.6f),
    val skipPreviewBackground: Color = Color.Black.copy(alpha = 0.6f),
    val skipPreviewTextBrush: Brush = SolidColor(Color.White),
    val skipPreviewIcon: Int? = null,
    val progressColor: Color? = null,
    val favoriteAnimation: Int? = null,
    val iconSize: DpSize? = null,
    val textColor: Color = Color.White,
    val buttonBackground: Color = Color.Black.copy(alpha = 0.3f),
    val iconTint: Color = Color.White,
)

/** The round backdrop of the player's buttons, drawn faint. */
val PlayerButtonBackground = Color.Black

// The seek text's names (app/video/ui/SeekPositionTextContent.kt): the seek icons and the time texts' colour.
val PlayerControlsThemeData.seekBackwardIcon: Int? get() = backwardIcon
val PlayerControlsThemeData.seekForwardIcon: Int? get() = fastForwardIcon
val PlayerControlsThemeData.positionTextColor: Color get() = textColor
val PlayerControlsThemeData.durationTextColor: Color get() = textColor
