/*
 * Holds the state of a suspended PageViewModel.fetchPageCount call, including the view model and
 * ComicListParams it needs after resuming. On resume it re-enters fetchPageCount with itself.
 */
package app.comic2;

import app.params.ComicListParams;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation2 extends ContinuationImpl {
    // Locals kept across suspension.
    public PageViewModel spilledViewModel;
    public ComicListParams spilledParams;
    public int label;
    public Object result;
    public final PageViewModel viewModel;

    public CollectContinuation2(PageViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this object as a resume, so fetchPageCount picks up at the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return PageViewModel.fetchPageCount(this.viewModel, null, this);
    }
}
