package app.prefs;

import domain.Cache;

/**
 * Holds one Cache; the final reference is fixed at construction.
 */
public final class DeviceHolder {

    public final Cache cache;

    public DeviceHolder(Cache cache) {
        this.cache = cache;
    }
}
