/*
 * Wraps one RouteService in a public final field set at construction.
 */
package app.prefs;

import domain.RouteService;

public final class CursorHolder {

    public final RouteService cache;

    public CursorHolder(RouteService cache) {
        this.cache = cache;
    }
}
