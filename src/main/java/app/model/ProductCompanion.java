/*
 * Returns the serializer held by FilterMode.lazy, which is computed when first requested, cast to
 * KSerializer.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ProductCompanion {
    public final KSerializer serializer() {
        return (KSerializer) FilterMode.lazy.getValue();
    }
}
