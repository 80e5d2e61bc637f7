/*
 * Serializable abstract base whose serializer is built lazily from
 * GridLayoutMode.nodeSerializerInit; SerialCompanion.serializer reads the shared lazy value.
 */
package app.model2;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public abstract class NodeBase {
	public static final SerialCompanion Companion = new SerialCompanion();
	/**
	 * PUBLICATION mode lets concurrent first reads each run the initializer, but only one result
	 * is kept.
	 */
	public static final kotlin.Lazy serializerHolder = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, GridLayoutMode.nodeSerializerInit);
}
