package app.prefs;

import app.announcement2.ServiceHolder;

/**
 * Holds one ServiceHolder; the final reference is fixed at construction.
 */
public final class QueueHolder {

    public final ServiceHolder serviceHolder;

    public QueueHolder(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
