/*
 * Returns GamePlayRouteSerializer.INSTANCE directly, with no lazy step.
 */
package game.navigation;

import serialization.RouteType;

public final class TransactionSerializerHolder {

    public final RouteType serializer() {
        return GamePlayRouteSerializer.INSTANCE;
    }
}
