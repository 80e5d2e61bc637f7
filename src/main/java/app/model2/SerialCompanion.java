package app.model2;

import ye.RouteType;

public final class SerialCompanion {
	/**
	 * Returns the value held in NodeBase.serializerHolder, cast to RouteType.
	 */
	public final RouteType serializer() {
		return (RouteType) NodeBase.serializerHolder.getValue();
	}
}
