package app.prefs;

import app.announcement2.SettingsManager;

/**
 * Holds one SettingsManager; the final reference is fixed at construction.
 */
public final class AuthHolder {

  public final SettingsManager serviceHolder;

  public AuthHolder(SettingsManager serviceHolder) {
    this.serviceHolder = serviceHolder;
  }
}
