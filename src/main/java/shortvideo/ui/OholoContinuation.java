/*
 * Suspension state for ContentMapper.emit. It holds the mapper and the result and label used to
 * continue a paused emit.
 */
package shortvideo.ui;

import app.flow.ContentMapper;

public final class OholoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContentMapper mapper;
    public int label;

    public Object result;

    public OholoContinuation(ContentMapper flowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit receives null because, when resuming, it reads its state from this object.
        return this.mapper.emit(null, this);
    }
}
