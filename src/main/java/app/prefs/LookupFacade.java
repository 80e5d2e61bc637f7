package app.prefs;

import app.announcement2.ServiceHolder;
import app.settings2.SettingsRepository;
import app.settings2.UpstreamKeyFlow;
import kotlinx.coroutines.flow.Flow;

/**
 * Looks up a key flow from the settings repository.
 */
public final class LookupFacade {

    public final ServiceHolder serviceHolder;

    public LookupFacade(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    /**
     * Pass-through: key and externalScheduler reach historyFlow unchanged, and its flow is
     * returned as is.
     */
    public final UpstreamKeyFlow lookup(String key, boolean externalScheduler) {
        ServiceHolder holder = this.serviceHolder;
        SettingsRepository repository = holder.services;
        return repository.historyFlow(key, externalScheduler);
    }

    /** The device id stored in the settings (null while none is stored), read when collected. */
    public final Flow<String> deviceId() {
        SettingsRepository repository = serviceHolder.services;
        return kotlinx.coroutines.flow.FlowKt.asFlow((kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super String>, Object>) repository::getDeviceId);
    }

    /** The hotlines in the settings. */
    public final Flow hosts() {
        return serviceHolder.hotlines;
    }

    /** The developer switch [key], [defaultValue] while unset. */
    public final UpstreamKeyFlow getBoolean(String key, boolean defaultValue) {
        return lookup(key, defaultValue);
    }
}
