/*
 * Keeps the state of the static NovelRepository.downloadChapter across suspensions, with slots for
 * a file name, a ChapterRef, a MutableStateFlow, a cache File and the calling repository. On
 * resume, invokeSuspend stores the value, sets the sign bit of stateFlags and re-enters
 * downloadChapter with the repository and this object.
 */
package app.novel;

import app.actions.ChapterRef;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public String fileName;
    public ChapterRef request;
    public kotlinx.coroutines.flow.MutableStateFlow response;
    public File cacheFile;
    public int stateFlags;
    public NovelRepository callerRepository;
    public Object result;
    public final NovelRepository repository;

    public DownloadContinuation(NovelRepository novelRepository, Continuation continuation) {
        super(continuation);
        this.repository = novelRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the state machine as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return NovelRepository.downloadChapter(this.repository, null, this);
    }
}
