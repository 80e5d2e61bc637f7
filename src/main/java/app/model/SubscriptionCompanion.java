/*
 * Returns the shared ProducerIdSerializer instance as the KSerializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class SubscriptionCompanion {
    public final KSerializer serializer() {
        return ProducerIdSerializer.INSTANCE;
    }
}
