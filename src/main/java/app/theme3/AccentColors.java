/*
 * Two colors, each built from a packed ARGB long.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AccentColors {
    public static final long accentLight = ColorKt.Color(4294627627L);
    public static final long accentRed = ColorKt.Color(4294901760L);
}
