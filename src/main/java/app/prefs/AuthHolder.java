package app.prefs;

import app.announcement2.ServiceHolder;

/**
 * Holds one ServiceHolder; the final reference is fixed at construction.
 */
public final class AuthHolder {

  public final ServiceHolder serviceHolder;

  public AuthHolder(ServiceHolder serviceHolder) {
    this.serviceHolder = serviceHolder;
  }
}
