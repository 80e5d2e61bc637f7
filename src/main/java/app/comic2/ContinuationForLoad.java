/*
 * Carries the suspended state of ComicReaderViewModel.saveReadPosition, with slots for a view
 * model, a Function2 action and a ChapterPageRef that are kept across suspension. On resume,
 * invokeSuspend stores the result, sets the top bit of label and re-enters saveReadPosition with
 * this object, passing null or zero for the other arguments.
 */
package app.comic2;

import app.comic.page.ChapterPageRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ContinuationForLoad
        extends ContinuationImpl
{
    public int label;
    public Object result;
    public ComicReaderViewModel viewModel;
    public Function2 action;
    public ChapterPageRef pageRef;
    public final ComicReaderViewModel viewModel2;

    public ContinuationForLoad(ComicReaderViewModel comicReaderViewModel, Continuation continuation)
    {
        super(continuation);
        viewModel2 = comicReaderViewModel;
    }

    public Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return viewModel2.saveReadPosition(null, null, 0, 0, null, this);
    }
}
