/*
 * Wraps one ApiClient in a public final field set at construction.
 */
package app.prefs;

import domain.ApiClient;

public final class ChannelHolder {

    public final ApiClient apiClient;

    public ChannelHolder(ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
