/*
 * Resume frame for FlowMapper.emit that holds the mapper and, when resumed, records the value and
 * calls emit again with a null item and itself.
 */
package app.cms.channel;

import app.flow.FlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper mapper;

    public PublishEmitContinuation(FlowMapper $receiver, Continuation $completion) {
        super($completion);
        this.mapper = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with MIN_VALUE sets only the sign bit, e.g. label 0 becomes -2147483648.
        label = label | Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
