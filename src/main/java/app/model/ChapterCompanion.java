/*
 * Returns the shared ActorIdSerializer instance as the KSerializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ChapterCompanion {
    public final KSerializer serializer() {
        return ActorIdSerializer.INSTANCE;
    }
}
