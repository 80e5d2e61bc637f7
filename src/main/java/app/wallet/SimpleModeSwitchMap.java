/*
 * Builds the same kind of ordinal-to-case table as ModeSwitchMap, but with two entries: slots 1
 * and 2 map to 1 and 2, and every other slot stays 0.
 */
package app.wallet;

public abstract class SimpleModeSwitchMap {
    // Maps ContentState ordinals to the case numbers of switches over it.
    public static final int[] $SwitchMap$app$wallet$ContentState;

    static {
        int[] mapping = new int[ContentState.values().length];
        try {
            ContentState state = ContentState.Empty;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentState state = ContentState.Empty;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$wallet$ContentState = mapping;
    }
}
