package app.prefs;

import app.announcement2.SettingsManager;

/**
 * Holds one SettingsManager; the final reference is fixed at construction.
 */
public final class ProviderHolder {

  public final SettingsManager serviceHolder;

  public ProviderHolder(SettingsManager serviceHolder) {
    this.serviceHolder = serviceHolder;
  }
}
