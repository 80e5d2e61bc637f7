package app.prefs;

import app.announcement2.ServiceHolder;

/**
 * Holds one ServiceHolder; the final reference is fixed at construction.
 */
public final class PolicyHolder {

    public final ServiceHolder serviceHolder;

    public PolicyHolder(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
