/*
 * Wraps one ApiClient in a public final field set at construction.
 */
package app.prefs;

import domain.ApiClient;

public final class HandleHolder {

    public final ApiClient apiClient;

    public HandleHolder(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
