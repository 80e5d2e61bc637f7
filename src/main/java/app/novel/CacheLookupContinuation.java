/*
 * Keeps the state of NovelRepository.decreaseFontSize across a suspension. invokeSuspend saves the
 * resume value in result, sets the sign bit of stateFlags and calls decreaseFontSize on the same
 * repository with this object so it continues.
 */
package app.novel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheLookupContinuation extends ContinuationImpl {
    public int stateFlags;
    public NovelRepository callerRepository;
    public Object result;
    public final NovelRepository repository;

    public CacheLookupContinuation(NovelRepository novelRepository, Continuation continuation) {
        super(continuation);
        this.repository = novelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.decreaseFontSize(this);
    }
}
