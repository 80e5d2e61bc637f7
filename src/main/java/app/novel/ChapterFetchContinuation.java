/*
 * Keeps the state of NovelRepository.addFavorite across a suspension, with slots for an
 * AccountService, the calling repository and an id. On resume, invokeSuspend stores the value,
 * sets the sign bit of stateFlags and re-enters addFavorite with this object.
 */
package app.novel;

import app.remote.AccountService;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterFetchContinuation extends ContinuationImpl {
    public AccountService request;
    public NovelRepository callerRepository;
    public Object result;
    public int stateFlags;
    public String id;
    public final NovelRepository repository;

    public ChapterFetchContinuation(NovelRepository novelRepository, Continuation continuation) {
        super(continuation);
        this.repository = novelRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.addFavorite(null, this);
    }
}
