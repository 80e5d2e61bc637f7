package app.prefs;

/**
 * Identity function that also serves as a no-op callback.
 */
public final class NoOpCallback implements androidx.arch.core.util.Function, o1.a3_2 {

    /**
     * apply returns its argument unchanged, including null; e does nothing.
     */
    @Override
    public Object apply(Object x) {
        return x;
    }

    @Override
    public void e() {
    }
}
