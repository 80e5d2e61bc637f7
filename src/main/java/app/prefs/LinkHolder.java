package app.prefs;

import app.announcement2.ServiceHolder;

/**
 * Holds one ServiceHolder; the final reference is fixed at construction.
 */
public final class LinkHolder {

    public final ServiceHolder serviceHolder;

    public LinkHolder(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
