package app.prefs;

import domain.Cache;

/**
 * Holds one Cache; the final reference is fixed at construction.
 */
public final class ProfileHolder {

    public final Cache cache;

    public ProfileHolder(Cache cache) {
        this.cache = cache;
    }
}
