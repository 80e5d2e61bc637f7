package app.model2;

import kotlinx.serialization.KSerializer;

public final class SerialCompanion {
	/**
	 * Returns the value held in NodeBase.serializerHolder, cast to KSerializer.
	 */
	public final KSerializer serializer() {
		return (KSerializer) NodeBase.serializerHolder.getValue();
	}
}
