/*
 * Builds a few colors from packed ARGB longs when the class loads and keeps primary.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

public abstract class Palette {
    public static final long primary;

    static {
        ColorKt.Color(4280092711L);
        primary = ColorKt.Color(4279374615L);
        ColorKt.Color(4280288317L);
    }
}
