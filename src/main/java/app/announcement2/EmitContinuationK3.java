/*
 * Resume frame for RemoteEmitter.emit. invokeSuspend records the resumed value, sets the sign bit
 * of resultState, and re-enters emit with a null value and this frame as its continuation.
 */
package app.announcement2;

import app.cms.channel.RemoteEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationK3 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final RemoteEmitter owner;

    public EmitContinuationK3(RemoteEmitter remoteEmitter, Continuation continuation) {
        super(continuation);
        this.owner = remoteEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
