package app.compose.screens;

public abstract class TestSpeedMap {
    public static final int[] switchMap;

    static {
        // Lookup table used when switching over the TestSpeed entry
        int[] map = new int[app.launch.Destination.values().length];
        // If TestSpeed is missing from Destination at run time, the catch leaves the table all
        // zero, so switches fall to their default branch.
        try {
            app.launch.Destination testSpeed = app.launch.Destination.TestSpeed;
            map[testSpeed.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        switchMap = map;
    }
}
