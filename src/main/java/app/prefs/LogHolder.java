package app.prefs;

import domain.ApiClient;

/**
 * Holds one ApiClient; the final reference is fixed at construction.
 */
public final class LogHolder {

    public final ApiClient apiClient;

    public LogHolder(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** The session client (a TokenManager in the app). */
    public final ApiClient getRepository() {
        return this.apiClient;
    }
}
