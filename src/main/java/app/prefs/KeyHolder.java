package app.prefs;

import app.announcement2.ServiceHolder;

/**
 * Holds one ServiceHolder; the final reference is fixed at construction.
 */
public final class KeyHolder {

    public final ServiceHolder serviceHolder;

    public KeyHolder(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
