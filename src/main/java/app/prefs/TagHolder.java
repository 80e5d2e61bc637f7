package app.prefs;

import domain.Cache;

/**
 * Holds one Cache; the final reference is fixed at construction.
 */
public final class TagHolder {

    public final Cache cache;

    public TagHolder(Cache cache) {
        this.cache = cache;
    }
}
