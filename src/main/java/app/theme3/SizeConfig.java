package app.theme3;

/**
 * Holds sizing options. The six-argument constructor fills in defaults from a bit mask, and the
 * seven-argument one stores all values as given.
 */
public final class SizeConfig {
    public final float maxWidth;
    public final int columns;
    public final int rows;
    public final Integer iconRes;
    public final int padding;
    public final Integer elevation;
    public final String label;

    // Bit 0 of i selects the default width, bit 5 drops the elevation.
    public SizeConfig(float maxWidth, int columns, int rows, int padding, Integer elevation, int i) {
        // If i is 1, maxWidth becomes 240 and the elevation is kept. If i is 0x21, maxWidth
        // becomes 240 and the elevation becomes null. Other bits are ignored, and iconRes and
        // label are always null on this path.
        this((i & 0x1) != 0 ? 240f : maxWidth, columns, rows, null, padding, (i & 0x20) != 0 ? null : elevation, null);
    }

    public SizeConfig(float maxWidth, int columns, int rows, Integer iconRes, int padding, Integer elevation, String label) {
        this.maxWidth = maxWidth;
        this.columns = columns;
        this.rows = rows;
        this.iconRes = iconRes;
        this.padding = padding;
        this.elevation = elevation;
        this.label = label;
    }
}
