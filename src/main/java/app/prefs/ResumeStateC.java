package app.prefs;

import app.asn12.Asn1Writer;
import app.model.QRCode;

public final class ResumeStateC extends sd.c {
	public Object result;
	public final Asn1Writer owner;
	public int flags;
	public Asn1Writer source;

	public ResumeStateC(Asn1Writer owner, qd.d_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.flags |= Integer.MIN_VALUE;
		Object value = owner.loadString(this);
		// The suspended marker passes through unchanged; only a finished value is cast to String
		// and wrapped.
		return value == rd.a.COROUTINE_SUSPENDED ? value : new QRCode((String) value);
	}
}
