package app.prefs;

import domain.ApiClient;

/**
 * Holds one ApiClient; the final reference is fixed at construction.
 */
public final class MetricHolder {

    public final ApiClient apiClient;

    public MetricHolder(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** Whether the signed-in member is disabled, as the token manager's profile says (false before it loads). */
    public final kotlinx.coroutines.flow.Flow<Boolean> observe() {
        return ((app.announcement2.TokenManager) this.apiClient).getShouldShowDialog();
    }
}
