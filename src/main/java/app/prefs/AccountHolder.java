package app.prefs;

import domain.Cache;

/**
 * Holds one Cache; the final reference is fixed at construction.
 */
public final class AccountHolder {

    public final Cache cache;

    public AccountHolder(Cache cache) {
        this.cache = cache;
    }
}
