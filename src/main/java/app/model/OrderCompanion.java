/*
 * Returns the shared TagSerializer instance as the KSerializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class OrderCompanion {
    public final KSerializer serializer() {
        return TagSerializer.INSTANCE;
    }
}
