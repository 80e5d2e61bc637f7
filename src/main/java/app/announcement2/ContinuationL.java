/*
 * Resume frame for TokenManager.checkInstalled, with public slots cached, count, key and value for
 * state kept between suspensions. invokeSuspend records the resumed value, sets the sign bit of
 * resultState, and re-enters checkInstalled with this frame.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationL extends ContinuationImpl {
    public Object cached;
    public int count;
    public String key;
    public Object result;
    public int resultState;
    public final TokenManager owner;
    public Object value;

    public ContinuationL(TokenManager tokenManager, Continuation continuation) {
        super(continuation);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.checkInstalled(this);
    }
}
