package effects;

import content.ContentType;

// Maps ContentType ordinals to the case numbers used by switch statements
public abstract class EnumSwitchMap {
    /**
     * Indexed by ordinal. Values start at 1, so 0 marks an ordinal with no case.
     */
    public static final int[] $SwitchMap$content$ContentType;

    static {
        // Writes slots 0 to 4, so ContentType needs at least five constants; the catches cover
        // only NoSuchFieldError.
        int[] map = new int[ContentType.values().length];
        try {
            ContentType type = ContentType.Cms;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Cms;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Cms;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Cms;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType type = ContentType.Cms;
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$content$ContentType = map;
    }
}
