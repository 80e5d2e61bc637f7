/*
 * Keeps the state of NovelRepository.fetchNovel across a suspension, with slots for the calling
 * repository and an id. On resume, invokeSuspend records the value, sets the sign bit of
 * stateFlags and calls fetchNovel again with this object.
 */
package app.novel;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChapterListContinuation extends ContinuationImpl {
    public NovelRepository callerRepository;
    public Object result;
    public final NovelRepository repository;
    public String id;
    public int stateFlags;

    public ChapterListContinuation(NovelRepository novelRepository, Continuation continuation) {
        super(continuation);
        this.repository = novelRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.fetchNovel(null, this);
    }
}
