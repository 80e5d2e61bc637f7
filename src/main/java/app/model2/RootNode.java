/*
 * Stateless singleton node: every RootNode equals every other, its hash code is a fixed constant,
 * and it prints as Root. Its serializer comes from a lazily built value shared by all callers.
 */
package app.model2;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class RootNode extends NodeBase {
	public static final RootNode INSTANCE = new RootNode();
	public static final kotlin.Lazy serializerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, GridLayoutMode.rootSerializerInit);

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// With no fields to compare, any RootNode counts as equal, which matches the constant hash
		// code below.
		return obj instanceof RootNode;
	}

	@Override
	public final int hashCode() {
		return -805650968;
	}

	public final KSerializer serializer() {
		return (KSerializer) serializerLazy.getValue();
	}

	@Override
	public final String toString() {
		return "Root";
	}
}
