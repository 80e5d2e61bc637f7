package app.prefs;

import app.announcement2.ServiceHolder;

/**
 * Holds one ServiceHolder; the final reference is fixed at construction.
 */
public final class OptionHolder {

    public final ServiceHolder serviceHolder;

    public OptionHolder(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
