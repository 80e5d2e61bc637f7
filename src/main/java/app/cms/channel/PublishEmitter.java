/*
 * Resume frame for ContentMapper.emit that holds the mapper and re-enters emit with a null item
 * and this frame after storing the resumed value.
 */
package app.cms.channel;

import app.flow.ContentMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishEmitter extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContentMapper mapper;

    public PublishEmitter(ContentMapper $receiver, Continuation $completion) {
        super($completion);
        this.mapper = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bit 31 is set and the rest is untouched, so label 3 becomes -2147483645.
        label = label | Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
