/*
 * Returns the shared RegionIdSerializer instance as the KSerializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ShelfCompanion {
    public final KSerializer serializer() {
        return RegionIdSerializer.INSTANCE;
    }
}
