package app.prefs;

import app.announcement2.ConfigRepository;

/**
 * Holds one ConfigRepository; the final reference is fixed at construction.
 */
public final class TrackHolder {

    public final ConfigRepository configRepository;

    public TrackHolder(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }
}
