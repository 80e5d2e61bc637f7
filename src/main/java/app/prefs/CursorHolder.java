package app.prefs;

import domain.Cache;

/**
 * Holds one Cache; the final reference is fixed at construction.
 */
public final class CursorHolder {

    public final Cache cache;

    public CursorHolder(Cache cache) {
        this.cache = cache;
    }
}
