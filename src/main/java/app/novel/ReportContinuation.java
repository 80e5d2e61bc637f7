/*
 * Keeps the state of NovelRepository.fetchComics across a suspension, with slots for a
 * NovelRequest and the calling repository. On resume, invokeSuspend records the value, sets the
 * sign bit of stateFlags and calls fetchComics again with this object.
 */
package app.novel;

import app.actions.NovelRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportContinuation extends ContinuationImpl {
    public final NovelRepository repository;
    public NovelRepository callerRepository;
    public Object result;
    public int stateFlags;
    public NovelRequest request;

    public ReportContinuation(NovelRepository novelRepository, Continuation continuation) {
        super(continuation);
        this.repository = novelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.fetchComics(null, this);
    }
}
