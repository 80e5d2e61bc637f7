package app.prefs;

import app.announcement2.SettingsManager;

/**
 * Holds one SettingsManager; the final reference is fixed at construction.
 */
public final class TimerHolder {

  public final SettingsManager serviceHolder;

  public TimerHolder(SettingsManager serviceHolder) {
    this.serviceHolder = serviceHolder;
  }
}
