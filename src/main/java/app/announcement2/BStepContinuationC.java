/*
 * Saves the repository and remote source of TopicRepository.refreshTopics across suspensions and
 * resumes it by calling refreshTopics on the owner with itself.
 */
package app.announcement2;

import app.remote.RemoteDataSource;
import kotlin.coroutines.Continuation;

public final class BStepContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public TopicRepository topicRepository;
    public final TopicRepository owner;
    public RemoteDataSource remote;
    public BStepContinuationC(TopicRepository topicBase, Continuation continuation) {
        super(continuation);
        this.owner = topicBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On re-entry the boolean is false; what to continue from lives in this object.
        return this.owner.refreshTopics(false, this);
    }
}
