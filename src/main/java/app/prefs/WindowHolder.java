package app.prefs;

import domain.Cache;

/**
 * Holds one Cache; the final reference is fixed at construction.
 */
public final class WindowHolder {

    public final Cache cache;

    public WindowHolder(Cache cache) {
        this.cache = cache;
    }
}
