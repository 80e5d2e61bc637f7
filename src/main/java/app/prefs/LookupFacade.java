package app.prefs;

import app.announcement2.SettingsManager;
import app.settings2.SettingsRepository;
import app.settings2.UpstreamKeyFlow;

/**
 * Looks up a key flow from the settings repository.
 */
public final class LookupFacade {

    public final SettingsManager serviceHolder;

    public LookupFacade(SettingsManager serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /**
     * Pass-through: key and externalScheduler reach historyFlow unchanged, and its flow is
     * returned as is.
     */
    public final UpstreamKeyFlow lookup(String key, boolean externalScheduler) {
        SettingsManager holder = this.serviceHolder;
        SettingsRepository repository = holder.services;
        return repository.historyFlow(key, externalScheduler);
    }
}
