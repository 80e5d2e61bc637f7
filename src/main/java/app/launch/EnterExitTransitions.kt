package app.launch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** What an image shows while it loads ([enter]) and when it fails ([exit]): nothing. */
internal object EnterExitTransitions {
    val enter: Painter = ColorPainter(Color.Transparent)
    val exit: Painter = ColorPainter(Color.Transparent)
}
