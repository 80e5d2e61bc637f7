/*
 * An unlock state that costs a number of coins. Its display label is built once from that number,
 * and equality depends on the coin count alone.
 */
package app.model;

public final class CoinUnlock extends UnlockState {
    public final int coins;
    public final String label;

    public CoinUnlock(int i) {
        this.coins = i;
        // For example, 5 coins gives the label "金幣(5)解鎖". The label is never rebuilt, because
        // coins is final.
        this.label = "金幣(" + String.valueOf(i) + ")解鎖";
    }

    @Override // app.model.UnlockState
    public final String getLabel() {
        return this.label;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoinUnlock)) {
            return false;
        }
        // Only coins is compared. The label is derived from coins, so it needs no separate check.
        int i = ((CoinUnlock) obj).coins;
        return this.coins == i;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // This matches equals, since equal coin counts give equal hashes.
        return Integer.hashCode(this.coins);
    }

    @Override // java.lang.Object
    public final String toString() {
        // For example, 5 coins gives "Coin(coins=5)".
        return "Coin(coins=" + String.valueOf(this.coins) + ")";
    }
}
