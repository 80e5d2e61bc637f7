package app.smile;

import app.smilemode.SmileMode;

public abstract class SmileSwitchMap {
    public static final int[] $SwitchMap$app$smilemode$SmileMode;

    // Each entry is filled separately so a missing enum constant only skips its own slot.
    static {
        // Sized to the enum's constant count; slots left unset stay 0, which no case uses because
        // case numbers start at 1.
        int[] map = new int[SmileMode.values().length];
        try {
            SmileMode mode = SmileMode.SmileWithText;
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SmileMode mode = SmileMode.SmileWithText;
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            SmileMode mode = SmileMode.SmileWithText;
            map[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$smilemode$SmileMode = map;
    }
}
