/*
 * Keeps the state of NovelRepository.removeFavorite across a suspension, with slots for an
 * AccountService, an id and the calling repository. On resume, invokeSuspend stores the value,
 * sets the sign bit of stateFlags and re-enters removeFavorite with this object.
 */
package app.novel;

import app.remote.AccountService;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscribeContinuation extends ContinuationImpl {
    public NovelRepository callerRepository;
    public Object result;
    public final NovelRepository repository;
    public int stateFlags;
    public String id;
    public AccountService request;

    public SubscribeContinuation(NovelRepository novelRepository, Continuation continuation) {
        super(continuation);
        this.repository = novelRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.removeFavorite(null, this);
    }
}
