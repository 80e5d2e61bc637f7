/*
 * Holds a ConfigProvider, and memberApiUrl hands back the provider's comic CDN flow directly,
 * without mapping or caching it.
 */
package app.prefs;

import app.model.BucketSiteName;
import domain.ConfigProvider;

public final class EngineHolder {

    public final ConfigProvider configProvider;

    public EngineHolder(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    /** The comic CDN in use. */
    public final kotlinx.coroutines.flow.Flow<BucketSiteName> memberApiUrl() {
        return configProvider.getComicCdnRef();
    }
}
