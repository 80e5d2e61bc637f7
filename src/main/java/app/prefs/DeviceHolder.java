/*
 * Wraps one RouteService in a public final field set at construction.
 */
package app.prefs;

import domain.RouteService;

public final class DeviceHolder {

    public final RouteService cache;

    public DeviceHolder(RouteService cache) {
        this.cache = cache;
    }
}
