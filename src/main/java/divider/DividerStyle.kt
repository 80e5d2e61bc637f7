package divider

import androidx.compose.ui.graphics.Color

/** A divider's look: the line drawn along the top edge, none when [lineColor] is null. */
class DividerStyle(val lineColor: Color?)
