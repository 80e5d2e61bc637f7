/*
 * Carries TopicRepository.loadList's step label, resumed value and a saved repository reference
 * between suspensions.
 */
package app.announcement2;

import kotlin.coroutines.Continuation;

public final class DStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final TopicRepository owner;
    public TopicRepository topicRepository;
    public DStepContinuation(TopicRepository topicBase, Continuation continuation) {
        super(continuation);
        this.owner = topicBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit only, so the step number in the lower 31 bits is preserved for
        // loadList.
        label |= Integer.MIN_VALUE;
        return owner.loadList(this);
    }
}
