/*
 * Keeps the state of NovelRepository.increaseFontSize across a suspension. invokeSuspend saves the
 * resume value in result, sets the sign bit of stateFlags and calls increaseFontSize on the same
 * repository with this object.
 */
package app.novel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public NovelRepository callerRepository;
    public Object result;
    public final NovelRepository repository;
    public int stateFlags;

    public ProfileContinuation(NovelRepository novelRepository, Continuation continuation) {
        super(continuation);
        this.repository = novelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.increaseFontSize(this);
    }
}
