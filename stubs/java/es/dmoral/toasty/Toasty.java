// Stand-in for the Toasty library (es.dmoral.toasty), which no registry serves: only the members the app calls.
// Config holds the gravity and offsets that the app sets once at start-up; apply() makes them Toasty's current ones.
package es.dmoral.toasty;

public final class Toasty {
    static int gravity = -1, xOffset, yOffset;

    private Toasty() {}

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
}
