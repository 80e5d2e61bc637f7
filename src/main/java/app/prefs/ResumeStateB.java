/*
 * Continuation state for RegionQuery.queryRegion. When resumed, it stores the incoming result,
 * sets the highest bit of flags, and calls queryRegion again with itself.
 */
package app.prefs;

public final class ResumeStateB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public final RegionQuery owner;
	public int flags;
	public boolean done;

	public ResumeStateB(RegionQuery owner, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.flags |= Integer.MIN_VALUE;
		return owner.queryRegion(this);
	}
}
