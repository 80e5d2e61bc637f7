package app.prefs;

import domain.Cache;

/**
 * Holds one Cache; the final reference is fixed at construction.
 */
public final class ScopeHolder {

    public final Cache cache;

    public ScopeHolder(Cache cache) {
        this.cache = cache;
    }
}
