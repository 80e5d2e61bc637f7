/*
 * Saves the file, chapter id, chapter entry and progress state flow of
 * ComicRepository.downloadPage while it is suspended, then resumes it through the static entry
 * point with the captured repository.
 */
package app.comic;

import java.io.File;

import app.params.ChapterEntry;

public final class ChapterDownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public File file;
    public String chapterId;
    public Object result;
    public int label;
    public ComicRepository repository;
    public ChapterEntry keyState;
    public kotlinx.coroutines.flow.MutableStateFlow progress;
    public final ComicRepository owner;

    public ChapterDownloadContinuation(ComicRepository comicRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = comicRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // downloadPage is static, so the repository is passed explicitly as its first argument.
        return ComicRepository.downloadPage(this.owner, null, this);
    }
}
