/*
 * Stores the tag request, remote source and repository that TopicRepository.fetchTags needs after
 * it suspends.
 */
package app.announcement2;

import app.remote.RemoteDataSource;
import domain.TagRequest;
import kotlin.coroutines.Continuation;

public final class AStepContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public RemoteDataSource remote;
    public TopicRepository repository;
    public TagRequest route;
    public final TopicRepository topicRepository;
    public AStepContinuationC(TopicRepository topicBase, Continuation continuation) {
        super(continuation);
        this.topicRepository = topicBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchTags with itself and a null request; the saved request is kept in the
        // route field.
        return this.topicRepository.fetchTags(null, this);
    }
}
