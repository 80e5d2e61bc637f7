package app.model;

import ye.KSerializer;

public final class ChapterCompanion {
    public final KSerializer serializer() {
        // Every call returns the same shared ActorIdSerializer instance.
        return ActorIdSerializer.INSTANCE;
    }
}
