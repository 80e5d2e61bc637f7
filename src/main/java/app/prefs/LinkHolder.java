package app.prefs;

import app.announcement2.SettingsManager;

/**
 * Holds one SettingsManager; the final reference is fixed at construction.
 */
public final class LinkHolder {

    public final SettingsManager serviceHolder;

    public LinkHolder(SettingsManager serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
