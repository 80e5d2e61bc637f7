package app.model2;

import androidx.compose.runtime.internal.StabilityInferred;

import md.f_2;

import ye.RouteType;
import ye.h_2;

@h_2
@StabilityInferred(parameters = 1)
public final class RootNode extends NodeBase {
	/**
	 * Shared instance, though equals treats any RootNode as equal to it.
	 */
	public static final RootNode INSTANCE = new RootNode();
	public static final md.e serializerLazy = android.support.v4.media.session.b_2.t(f_2.PUBLICATION, GridLayoutMode.rootSerializerInit);

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return obj instanceof RootNode;
	}

	@Override
	public final int hashCode() {
		// A fixed hash keeps every RootNode consistent with equals accepting any RootNode.
		return -805650968;
	}

	public final RouteType serializer() {
		return (RouteType) serializerLazy.getValue();
	}

	@Override
	public final String toString() {
		return "Root";
	}
}
