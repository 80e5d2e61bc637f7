/*
 * Holds one ApiClient, set at construction and never replaced.
 */
package app.elrefen;

import app.client.ApiClient;

public final class SmileClientHolder {
    public final ApiClient client;

    public SmileClientHolder(ApiClient apiClient) {
        this.client = apiClient;
    }
}
