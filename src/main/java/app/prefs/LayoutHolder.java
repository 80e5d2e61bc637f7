package app.prefs;

import domain.Cache;

/**
 * Holds one Cache; the final reference is fixed at construction.
 */
public final class LayoutHolder {

  public final Cache cache;

  public LayoutHolder(Cache cache) {
    this.cache = cache;
  }
}
