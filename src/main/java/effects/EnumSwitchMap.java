package effects;

import app.settings2.NavCategory;

// Maps NavCategory ordinals to the case numbers used by switch statements
public abstract class EnumSwitchMap {
    /**
     * Indexed by ordinal. Values start at 1, so 0 marks an ordinal with no case.
     */
    public static final int[] switchMap;

    static {
        // Writes slots 0 to 4, one for each NavCategory constant; the catches cover
        // only NoSuchFieldError.
        int[] map = new int[NavCategory.values().length];
        try {
            map[NavCategory.CMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NavCategory.BET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[NavCategory.FAV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[NavCategory.MY_PROFILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[NavCategory.DOWNLOAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        switchMap = map;
    }
}
