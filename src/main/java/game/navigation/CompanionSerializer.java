/*
 * Returns TransactionAction's shared lazy serializer, cast to RouteType.
 */
package game.navigation;

import serialization.RouteType;

public final class CompanionSerializer {

    public final RouteType serializer() {
        return (RouteType) TransactionAction.serializerLazy.getValue();
    }
}
