/*
 * Keeps the state of NovelRepository.incrementProgress across a suspension, with slots for an
 * AccountService, a name, a path and the calling repository. On resume, invokeSuspend stores the
 * value, sets the sign bit of stateFlags and re-enters incrementProgress with this object.
 */
package app.novel;

import app.remote.AccountService;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public final NovelRepository repository;
    public NovelRepository callerRepository;
    public Object result;
    public AccountService request;
    public int stateFlags;
    public String name;
    public String path;

    public UploadContinuation(NovelRepository novelRepository, Continuation continuation) {
        super(continuation);
        this.repository = novelRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.incrementProgress(null, null, this);
    }
}
