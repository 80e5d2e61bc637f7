package app.prefs;

import app.announcement2.SettingsManager;

/**
 * Holds one SettingsManager; the final reference is fixed at construction.
 */
public final class KeyHolder {

    public final SettingsManager serviceHolder;

    public KeyHolder(SettingsManager serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
