/*
 * Builds a set of colors from packed ARGB longs when the class loads, and stores four of them in
 * static fields. Each field is final and assigned exactly once in the static block.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

public abstract class Colors2 {
    public static final long primaryColor;
    public static final long surfaceColor;
    public static final long errorColor;
    public static final long onSurfaceColor;

    static {
        ColorKt.Color(4293802575L);
        ColorKt.Color(4294212620L);
        ColorKt.Color(4294920460L);
        ColorKt.Color(4294588557L);
        ColorKt.Color(4294699854L);
        ColorKt.Color(4294949124L);
        ColorKt.Color(4294927619L);
        // Static final fields may be assigned in any order inside the block, as long as each is
        // set exactly once before the block ends.
        primaryColor = ColorKt.Color(4282036724L);
        ColorKt.Color(4291652094L);
        ColorKt.Color(4294816691L);
        ColorKt.Color(4294721854L);
        ColorKt.Color(4290707525L);
        ColorKt.Color(4285733277L);
        ColorKt.Color(4294967018L);
        ColorKt.Color(4291828531L);
        ColorKt.Color(4294833443L);
        // This argument equals the value behind AccentColors.accentLight.
        ColorKt.Color(4294627627L);
        ColorKt.Color(4294817281L);
        errorColor = ColorKt.Color(4294934016L);
        surfaceColor = ColorKt.Color(4292291096L);
        onSurfaceColor = ColorKt.Color(4294923862L);
        ColorKt.Color(4282353151L);
        ColorKt.Color(4294037030L);
    }
}
