/*
 * Wraps one ApiClient in a public final field set at construction.
 */
package app.prefs;

import domain.ApiClient;

public final class FilterHolder {

    public final ApiClient apiClient;

    public FilterHolder(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
