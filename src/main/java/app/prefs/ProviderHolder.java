package app.prefs;

import app.announcement2.ServiceHolder;

/**
 * Holds one ServiceHolder; the final reference is fixed at construction.
 */
public final class ProviderHolder {

  public final ServiceHolder serviceHolder;

  public ProviderHolder(ServiceHolder serviceHolder) {
    this.serviceHolder = serviceHolder;
  }
}
