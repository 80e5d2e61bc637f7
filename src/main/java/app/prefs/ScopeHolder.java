/*
 * Wraps one RouteService in a public final field set at construction.
 */
package app.prefs;

import domain.RouteService;

public final class ScopeHolder {

    public final RouteService cache;

    public ScopeHolder(RouteService cache) {
        this.cache = cache;
    }
}
