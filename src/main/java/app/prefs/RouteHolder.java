/*
 * Wraps one ApiClient in a public final field set at construction.
 */
package app.prefs;

import domain.ApiClient;

public final class RouteHolder {

    public final ApiClient apiClient;

    public RouteHolder(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
