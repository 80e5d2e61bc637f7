/*
 * Turns the app DataStore into a flow of the stored cover AES key. createCoverKey fetches the
 * DataStore for the repository's app context and maps each Preferences snapshot it emits to the
 * "cover-aes-key" string, so collectors get a new value whenever the stored preferences change.
 */
package app.prefs;

import app.announcement2.ServiceHolder;
import app.settings2.DataStoreProvider;
import app.settings2.SettingsRepository;

/**
 * Exposes the stored cover AES key from the app's DataStore as a flow.
 */
public final class CoverKeyProvider {

    public final ServiceHolder serviceHolder;

    public CoverKeyProvider(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    public final kotlinx.coroutines.flow.Flow createCoverKey() {
        ServiceHolder holder = this.serviceHolder;
        SettingsRepository repository = holder.services;
        // Throws NullPointerException here if the holder carries no repository, before any
        // DataStore work starts.
        repository.getClass();
        Object rxDataStore = DataStoreProvider.getDataStore2(repository.getAppContext());
        androidx.datastore.core.DataStore rxDataStore2 = (androidx.datastore.core.DataStore) rxDataStore;
        androidx.datastore.core.DataStore dataHolder = rxDataStore2;
        kotlinx.coroutines.flow.Flow dataFlow = dataHolder.getData();
        return kotlinx.coroutines.flow.FlowKt.map(dataFlow, new kotlin.jvm.functions.Function2<androidx.datastore.preferences.core.Preferences, kotlin.coroutines.Continuation<? super String>, Object>() {
            @Override
            public Object invoke(androidx.datastore.preferences.core.Preferences preferences, kotlin.coroutines.Continuation<? super String> continuation) {
                // A missing key yields "" rather than null, so collectors always receive a String.
                String value = preferences.get(androidx.datastore.preferences.core.PreferencesKeys.stringKey("cover-aes-key"));
                return value != null ? value : "";
            }
        });
    }
}
