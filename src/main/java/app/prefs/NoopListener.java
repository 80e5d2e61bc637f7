/*
 * Gives p.f1_2 three callbacks that ignore their arguments.
 */
package app.prefs;

/**
 * Listener whose callbacks do nothing.
 */
public final class NoopListener implements p.f1_2 {
    /**
     * Declared volatile so a write on one thread is seen by readers on others.
     */
    public static volatile NoopListener instance;

    @Override
    public void a(x.v0_2 value) {
    }

    @Override
    public void b(boolean z) {
    }

    @Override
    public void c(boolean z) {
    }
}
