/*
 * Carries the suspended state of ChapterPagingSource.load. Two int slots, a PageRequest and two
 * ChapterPagingSource references survive suspension, and invokeSuspend saves the result, sets the
 * top bit of label and re-enters load with a null request and this object.
 */
package app.comic2;

import app.paging.PageRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public Object result;
    public ChapterPagingSource L$0;
    public PageRequest L$1;
    public ChapterPagingSource L$2;
    public int label;
    public final ChapterPagingSource viewModel;

    public StepContinuation(ChapterPagingSource chapterPagingSource, Continuation continuation) {
        super(continuation);
        this.viewModel = chapterPagingSource;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.load(null, this);
    }
}
