/*
 * A single shared unlock state whose label is always the fixed text "免費".
 */
package app.model;

public final class FreeUnlock extends UnlockState {
    public static final FreeUnlock instance = new FreeUnlock();

    @Override // app.model.UnlockState
    public final String getLabel() {
        return "免費";
    }
}
