/*
 * Wraps a single ProxyAddressResolver, fixed once the constructor has run.
 */
package app.init;

import proxy.ProxyAddressResolver;

public final class TokenHolder {

    public final ProxyAddressResolver client;

    public TokenHolder(ProxyAddressResolver client) {
        this.client = client;
    }
}
