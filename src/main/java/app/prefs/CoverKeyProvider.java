package app.prefs;

import app.announcement2.SettingsManager;
import app.settings2.DataStoreProvider;
import app.settings2.SettingsRepository;

/**
 * Exposes the stored cover AES key from the app's DataStore as a flow.
 */
public final class CoverKeyProvider {

    public final SettingsManager serviceHolder;

    public CoverKeyProvider(SettingsManager serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /**
     * Returns a flow reading the "cover-aes-key" entry from the live DataStore data; each call
     * builds a new flow.
     */
    public final re.c1_2 createCoverKey() {
        SettingsManager holder = this.serviceHolder;
        SettingsRepository repository = holder.services;
        repository.getClass();
        Object rxDataStore = DataStoreProvider.getDataStore2(repository.appContext);
        // Casts assume getDataStore2 returns an n2.l_2 whose x is a z0.h_2.
        n2.l_2 rxDataStore2 = (n2.l_2) rxDataStore;
        z0.h_2 dataHolder = (z0.h_2) rxDataStore2.x;
        kotlinx.coroutines.flow.Flow dataFlow = dataHolder.getData();
        return new re.c1_2(dataFlow, "cover-aes-key", "", 1);
    }
}
