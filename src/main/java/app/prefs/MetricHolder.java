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
}
