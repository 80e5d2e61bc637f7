/*
 * Holds one ApiClient in a final public field, set at construction.
 */
package app.elrefen;

import app.client.ApiClient;

public final class TextClientHolder {
    public final ApiClient client;

    public TextClientHolder(ApiClient apiClient) {
        this.client = apiClient;
    }
}
