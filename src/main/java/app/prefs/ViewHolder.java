package app.prefs;

import domain.ApiClient;

/**
 * Wraps one ApiClient in a public final field set at construction.
 */
public final class ViewHolder {

    public final ApiClient apiClient;

    public ViewHolder(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
