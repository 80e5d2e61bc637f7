package app.prefs;

import android.content.Context;
import app.announcement2.SettingsManager;
import app.settings2.DataStoreProvider;
import app.settings2.SettingsRepository;
import app.settings2.SwitchingFlowMapper;

/**
 * Builds a {@link SwitchingFlowMapper} over the data of the app's DataStore.
 */
public final class ConfigLoader {

    public final SettingsManager serviceHolder;

    public ConfigLoader(SettingsManager serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /**
     * Returns a mapper over the live DataStore data flow; each call builds a new mapper.
     */
    public final SwitchingFlowMapper loadConfig() {
        SettingsRepository repository = this.serviceHolder.services;
        Context appContext = repository.appContext;

        Object rxDataStore = DataStoreProvider.getDataStore2(appContext);
        // Assumes getDataStore2 returns an n2.l_2 whose x is a z0.h_2; otherwise the casts throw.
        androidx.datastore.core.DataStore dataHolder = (androidx.datastore.core.DataStore) rxDataStore;
        kotlinx.coroutines.flow.Flow dataFlow = dataHolder.getData();

        return new SwitchingFlowMapper(dataFlow, repository, 0);
    }
}
