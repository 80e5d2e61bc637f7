/*
 * Suspension state for ContentMapper.emit. It keeps the mapper that owns the call and hands each
 * awaited result back to it.
 */
package advertisement.material;

import app.flow.ContentMapper;

public final class MaterialEmitState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContentMapper mapper;
    public int label;
    public Object result;

    public MaterialEmitState(ContentMapper flowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit gets null as its value because, when resuming, it reads its progress from this
        // object's label and result.
        return this.mapper.emit(null, this);
    }
}
