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

    /** The region list of the configuration (FetchVideoDetailsAction looks an actor's region up in it). */
    public app.model.Pagination<app.model.Region> getData() {
        return configRepository.getData();
    }
}
