package app.prefs;

import app.announcement2.SettingsManager;

/**
 * Holds one SettingsManager; the final reference is fixed at construction.
 */
public final class BadgeHolder {

    public final SettingsManager serviceHolder;

    public BadgeHolder(SettingsManager serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
