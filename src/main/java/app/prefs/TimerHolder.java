package app.prefs;

import app.announcement2.ServiceHolder;

/**
 * Holds one ServiceHolder; the final reference is fixed at construction.
 */
public final class TimerHolder {

  public final ServiceHolder serviceHolder;

  public TimerHolder(ServiceHolder serviceHolder) {
    this.serviceHolder = serviceHolder;
  }

  /** The server lines added in the settings (the member-API lines), as they change. */
  public final kotlinx.coroutines.flow.Flow observe() {
    return this.serviceHolder.hotlines;
  }
}
