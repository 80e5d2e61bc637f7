/*
 * Keeps the state of NovelRepository.loadNovels across a suspension, including two ArrayLists and
 * the calling repository. On resume, invokeSuspend records the value in result, sets the sign bit
 * of stateFlags and calls loadNovels again with this object.
 */
package app.novel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaylistContinuation extends ContinuationImpl {
    public NovelRepository callerRepository;
    public Object result;
    public final NovelRepository repository;
    public ArrayList items;
    public ArrayList pendingItems;
    public int stateFlags;

    public PlaylistContinuation(NovelRepository novelRepository, Continuation continuation) {
        super(continuation);
        this.repository = novelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.loadNovels(null, this);
    }
}
