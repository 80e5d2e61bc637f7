/*
 * Wraps one RouteService in a public final field set at construction.
 */
package app.prefs;

import domain.RouteService;

public final class WindowHolder {

    public final RouteService cache;

    public WindowHolder(RouteService cache) {
        this.cache = cache;
    }
}
