/*
 * Light theme colors built from packed ARGB longs. Initialisation runs in text order: the first
 * two fields, then the static block, then tagBackground and divider. Several fields are built from
 * the same long, so they are equal colors.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

public abstract class LightPalette {
    /**
     * Color takes the long as a packed ARGB value.
     */
    public static final long primaryLight = ColorKt.Color(4289769648L);
    public static final long primaryDark = ColorKt.Color(4291282887L);
    public static final long searchFieldColor;
    public static final long grayE6;
    public static final long secondaryVariant;
    public static final long gray5A;
    public static final long gray66;
    public static final long gray78;
    public static final long gray2E;
    public static final long grayEC;
    public static final long onTertiary;
    public static final long grayAA;
    public static final long grayAC;
    public static final long grayB5;
    public static final long grayD2;
    public static final long error;
    public static final long gray1C;
    public static final long gray73;
    public static final long gray93;
    public static final long gray98;
    public static final long gray99;
    public static final long loadingText;

    static {
        searchFieldColor = ColorKt.Color(4291414473L);
        grayE6 = ColorKt.Color(4293322470L);
        secondaryVariant = ColorKt.Color(4292467161L);
        gray5A = ColorKt.Color(4284111450L);
        gray66 = ColorKt.Color(4284900966L);
        gray78 = ColorKt.Color(4286085240L);
        ColorKt.Color(4280163870L);
        gray2E = ColorKt.Color(4281216558L);
        grayEC = ColorKt.Color(4293717228L);
        onTertiary = ColorKt.Color(4293783021L);
        grayAA = ColorKt.Color(4289374890L);
        grayAC = ColorKt.Color(4289506476L);
        grayB5 = ColorKt.Color(4290098613L);
        // grayD2 and divider are built from the same long, so they are equal.
        grayD2 = ColorKt.Color(4292006610L);
        error = ColorKt.Color(4294572537L);
        gray1C = ColorKt.Color(4280032284L);
        // This argument equals the one behind tagBackground.
        ColorKt.Color(4284177243L);
        gray73 = ColorKt.Color(4285756275L);
        gray93 = ColorKt.Color(4287861651L);
        ColorKt.Color(4288387995L);
        gray98 = ColorKt.Color(4288190616L);
        gray99 = ColorKt.Color(4288256409L);
        // Built from the same long as gray66, so loadingText and gray66 are equal.
        loadingText = ColorKt.Color(4284900966L);
    }

    /** The background of the small tags on covers and in discover. */
    public static final long tagBackground = ColorKt.Color(4284177243L);

    /** The 1dp line under each setting tile (D2 grey). */
    public static final long divider = ColorKt.Color(4292006610L);
}
