package app.prefs;

import app.announcement2.CdnRouteChecker;
import app.model.BucketSiteName;
import domain.ConfigProvider;

/**
 * Holds one ConfigProvider; the final reference is fixed at construction.
 */
public final class SchemaHolder {

    public final ConfigProvider configProvider;

    /** The same provider, as the CdnRouteChecker that checks each host. */
    public final CdnRouteChecker hostChecker;

    public SchemaHolder(ConfigProvider configProvider) {
        this.configProvider = configProvider;
        this.hostChecker = (CdnRouteChecker) configProvider;
    }

    /** The picture (download) host list. */
    public final kotlinx.coroutines.flow.Flow<java.util.List<BucketSiteName>> savedDownloadDir() {
        return configProvider.getDownloadDomains();
    }
}
