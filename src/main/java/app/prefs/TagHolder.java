/*
 * Wraps one RouteService in a public final field set at construction.
 */
package app.prefs;

import domain.RouteService;

public final class TagHolder {

    public final RouteService cache;

    public TagHolder(RouteService cache) {
        this.cache = cache;
    }
}
