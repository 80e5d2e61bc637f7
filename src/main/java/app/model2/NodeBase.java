package app.model2;

import androidx.compose.runtime.internal.StabilityInferred;

import md.f_2;

import ye.h_2;

@h_2
@StabilityInferred(parameters = 1)
public abstract class NodeBase {
	public static final SerialCompanion Companion = new SerialCompanion();
	/**
	 * All subclasses reach this one holder through Companion.serializer().
	 */
	public static final md.e serializerHolder = android.support.v4.media.session.b_2.t(f_2.PUBLICATION, GridLayoutMode.nodeSerializerInit);
}
