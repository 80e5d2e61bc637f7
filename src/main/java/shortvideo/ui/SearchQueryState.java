/*
 * Coroutine body that forwards a query string to the adRepository of a VideoViewModel. It holds
 * the view model and the query from construction, and create builds a fresh copy with both.
 * invokeSuspend submits the query once without suspending, then returns Unit.
 */
package shortvideo.ui;

public final class SearchQueryState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final VideoViewModel viewModel;
    public final String query;

    public SearchQueryState(VideoViewModel videoViewModel, String query, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoViewModel;
        this.query = query;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SearchQueryState(this.viewModel, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchQueryState) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The query is passed exactly as captured; no trimming or empty check happens here, so an
        // empty string is submitted too.
        this.viewModel.adRepository.submit(this.query);
        return kotlin.Unit.INSTANCE;
    }
}
