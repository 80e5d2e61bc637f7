/*
 * Resume frame for VideoRepository2.purchaseProduct, with id and dataSource slots for state across
 * suspensions. invokeSuspend stores the resumed value, sets the sign bit of resultState, and calls
 * purchaseProduct with a null first argument and this frame.
 */
package app.announcement2;

import app.remote.NovaRemoteDataSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringContinuationM3 extends ContinuationImpl {
    public Object result;
    public int resultState;
    public String id;
    public NovaRemoteDataSource dataSource;
    public final VideoRepository2 owner;

    public StringContinuationM3(VideoRepository2 videoRepository2, Continuation continuation) {
        super(continuation);
        this.owner = videoRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.purchaseProduct(null, this);
    }
}
