package app.prefs;

import domain.RouteService;

/**
 * Holds one Cache; the final reference is fixed at construction.
 */
public final class LayoutHolder {

  public final RouteService cache;

  public LayoutHolder(RouteService cache) {
    this.cache = cache;
  }

    /** The route repository this holds (the member-API line test reaches it here). */
    public final RouteService getRouteRepository() {
        return this.cache;
    }
}
