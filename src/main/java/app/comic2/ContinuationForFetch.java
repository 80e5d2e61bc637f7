/*
 * Carries the suspended state of ComicReaderViewModel.switchChapter. On resume, invokeSuspend
 * stores the incoming result, sets the top bit of label and calls switchChapter again with a null
 * first argument and this object as its continuation.
 */
package app.comic2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForFetch
        extends ContinuationImpl
{
    public String key;
    public int label;
    public Object result;
    public ComicReaderViewModel viewModel;
    public final ComicReaderViewModel viewModel2;

    public ContinuationForFetch(ComicReaderViewModel comicReaderViewModel, Continuation continuation)
    {
        super(continuation);
        viewModel2 = comicReaderViewModel;
    }

    public Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return viewModel2.switchChapter(null, this);
    }
}
