/*
 * A base type whose subclasses, such as CoinUnlock, FreeUnlock and VipUnlock, each supply a
 * display label.
 */
package app.model;

public abstract class UnlockState {
    public abstract String getLabel();
}
