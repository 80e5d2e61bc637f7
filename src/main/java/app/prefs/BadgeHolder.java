package app.prefs;

import app.announcement2.ServiceHolder;

/**
 * Holds one ServiceHolder; the final reference is fixed at construction.
 */
public final class BadgeHolder {

    public final ServiceHolder serviceHolder;

    public BadgeHolder(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
