/*
 * Returns the shared ActorSerializer instance as the KSerializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class CoinCompanion {
    public final KSerializer serializer() {
        return ActorSerializer.instance;
    }
}
