/*
 * Keeps the state of NovelRepository.syncNovelStates across a suspension, with slots for the
 * calling repository and an id. On resume, invokeSuspend stores the value, sets the sign bit of
 * stateFlags and re-enters syncNovelStates with this object.
 */
package app.novel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NovelSearchContinuation extends ContinuationImpl {
    public NovelRepository callerRepository;
    public Object result;
    public int stateFlags;
    public String id;
    public final NovelRepository repository;

    public NovelSearchContinuation(NovelRepository novelRepository, Continuation continuation) {
        super(continuation);
        this.repository = novelRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.syncNovelStates(null, this);
    }
}
