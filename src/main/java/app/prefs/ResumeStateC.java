/*
 * Continuation for Asn1Writer.loadString. When resumed, it stores the result, sets the highest bit
 * of flags, and calls loadString again with itself.
 */
package app.prefs;

import app.asn12.Asn1Writer;
import app.model.QRCode;

public final class ResumeStateC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public final Asn1Writer owner;
	public int flags;
	public Asn1Writer source;

	public ResumeStateC(Asn1Writer owner, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.flags |= Integer.MIN_VALUE;
		Object value = owner.loadString(this);
		// A suspension marker passes through unchanged; a completed value is cast to String and
		// wrapped in a QRCode.
		return value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? value : new QRCode((String) value);
	}
}
