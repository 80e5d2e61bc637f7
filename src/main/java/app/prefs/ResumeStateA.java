/*
 * Continuation state for FlagRunner.runFlagged. When resumed, it stores the incoming result, sets
 * the highest bit of flags, and calls runFlagged again with itself.
 */
package app.prefs;

public final class ResumeStateA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public final FlagRunner owner;
	public int flags;
	public boolean done;

	public ResumeStateA(FlagRunner owner, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.flags |= Integer.MIN_VALUE;
		return owner.runFlagged(this);
	}
}
