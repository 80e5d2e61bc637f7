package app.prefs;

import app.announcement2.SettingsManager;

/**
 * Holds one SettingsManager; the final reference is fixed at construction.
 */
public final class OptionHolder {

    public final SettingsManager serviceHolder;

    public OptionHolder(SettingsManager serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
