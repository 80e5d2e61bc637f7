/*
 * Resume frame for TopicRepository.loadCategory, with a MutableStateFlow slot named flow.
 * invokeSuspend stores the resumed value, sets the sign bit of resultState, and calls loadCategory
 * again with null, false and this frame.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public int resultState;
    public MutableStateFlow flow;
    public Object result;
    public final TopicRepository owner;

    public FlagContinuation(TopicRepository topicRepository, Continuation continuation) {
        super(continuation);
        this.owner = topicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.loadCategory(null, false, this);
    }
}
