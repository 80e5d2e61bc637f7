// Stand-in for the Toasty library (es.dmoral.toasty), which no registry serves: only the members the app calls.
// Config holds the gravity and offsets that the app sets once at start-up; apply() makes them Toasty's current ones.
// normal() makes a plain short android.widget.Toast of the message at that gravity; the icon is not drawn.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public final class Toasty {
    static int gravity = -1, xOffset, yOffset;

    private Toasty() {}

    public static Toast normal(Context context, CharSequence message, Drawable icon) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }

    public static final class Config {
        private int gravity = -1, xOffset, yOffset;

        private Config() {}

        public static Config getInstance() {
            return new Config();
        }

        public Config setGravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        public void apply() {
            Toasty.gravity = gravity;
            Toasty.xOffset = xOffset;
            Toasty.yOffset = yOffset;
        }
    }

    // custom(): the message with its icon, tint and text colours; here a plain toast of the given duration.
    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor, int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = Toast.makeText(context, message, duration);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }
}
