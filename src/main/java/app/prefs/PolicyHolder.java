package app.prefs;

import app.announcement2.SettingsManager;

/**
 * Holds one SettingsManager; the final reference is fixed at construction.
 */
public final class PolicyHolder {

    public final SettingsManager serviceHolder;

    public PolicyHolder(SettingsManager serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
