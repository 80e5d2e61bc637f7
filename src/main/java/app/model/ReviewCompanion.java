/*
 * Returns the shared TagIdSerializer instance as the KSerializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ReviewCompanion {
    public final KSerializer serializer() {
        return TagIdSerializer.INSTANCE;
    }
}
