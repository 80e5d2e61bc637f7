package app.prefs;

import app.announcement2.SettingsManager;

/**
 * Holds one SettingsManager; the final reference is fixed at construction.
 */
public final class QueueHolder {

    public final SettingsManager serviceHolder;

    public QueueHolder(SettingsManager serviceHolder) {
        this.serviceHolder = serviceHolder;
    }
}
