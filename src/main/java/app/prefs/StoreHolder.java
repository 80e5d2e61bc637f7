/*
 * Wraps one ApiClient in a public final field set at construction.
 */
package app.prefs;

import domain.ApiClient;

public final class StoreHolder {

    public final ApiClient apiClient;

    public StoreHolder(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
