/*
 * Returns the shared ProducerSerializer instance as the KSerializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class BookmarkCompanion {
    public final KSerializer serializer() {
        return ProducerSerializer.INSTANCE;
    }
}
