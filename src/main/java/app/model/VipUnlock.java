/*
 * A single shared unlock state whose label is always the fixed text "VIP解鎖".
 */
package app.model;

public final class VipUnlock extends UnlockState {
    public static final VipUnlock instance = new VipUnlock();

    @Override // app.model.UnlockState
    public final String getLabel() {
        return "VIP解鎖";
    }
}
