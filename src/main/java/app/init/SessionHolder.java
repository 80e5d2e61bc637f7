/*
 * Wraps one ProxyAddressResolver in a public final field set at construction.
 */
package app.init;

import proxy.ProxyAddressResolver;

public final class SessionHolder {

    public final ProxyAddressResolver client;

    public SessionHolder(ProxyAddressResolver client) {
        this.client = client;
    }
}
