/*
 * Builds a lookup table, sized to the number of ContentState constants, that turns an ordinal into
 * a case number. Slots 1 to 3 hold 1 to 3, and slot 0 stays 0.
 */
package app.wallet;

public abstract class ModeSwitchMap {
    // Maps ContentState ordinals to the case numbers of switches over it.
    public static final int[] $SwitchMap$app$wallet$ContentState;

    static {
        int[] mapping = new int[ContentState.values().length];
        try {
            ContentState state = ContentState.Empty;
            // Each entry has its own try, so a NoSuchFieldError skips only that entry.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentState state = ContentState.Empty;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContentState state = ContentState.Empty;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$wallet$ContentState = mapping;
    }
}
