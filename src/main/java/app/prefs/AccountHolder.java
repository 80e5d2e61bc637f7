/*
 * Wraps one RouteService in a public final field set at construction.
 */
package app.prefs;

import domain.RouteService;

public final class AccountHolder {

    public final RouteService cache;

    public AccountHolder(RouteService cache) {
        this.cache = cache;
    }
}
