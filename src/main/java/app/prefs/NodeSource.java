/*
 * Reads the profile watcher flow of a token manager that is held only as an ApiClient.
 */
package app.prefs;

import app.announcement2.TokenManager;
import domain.ApiClient;

/**
 * Exposes the token manager's node flow.
 */
public final class NodeSource {

    public final ApiClient apiClient;

    public NodeSource(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public final kotlinx.coroutines.flow.Flow getNode() {
        // Throws ClassCastException when the held client is not a TokenManager.
        TokenManager tokenManager = (TokenManager) this.apiClient;
        return tokenManager.getProfileWatcher();
    }
}
