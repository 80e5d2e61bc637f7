/*
 * Coroutine body that starts a grid scroll-to-top job: it launches GridScrollToTop with the grid's
 * LazyGridState and the view model. The job runs in the captured scope rather than viewModelScope,
 * so the scroll is cancelled together with the scope that created this coroutine. invoke builds a
 * fresh copy through create for each call and returns Unit without waiting for the scroll.
 */
package app.wallet;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import app.cms.CmsMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GridScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final LazyGridState listState;
    public final BrowseViewModel viewModel;

    public GridScrollCoroutine(CoroutineScope coroutineScope, LazyGridState lazyGridState, BrowseViewModel browseViewModel, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.listState = lazyGridState;
        this.viewModel = browseViewModel;
    }

    /**
     * Copies the captured scope, grid state and view model into a new instance; the value argument
     * is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LazyGridState lazyGridState = this.listState;
        BrowseViewModel browseViewModel = this.viewModel;
        return new GridScrollCoroutine(this.scope, lazyGridState, browseViewModel, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        GridScrollCoroutine gridScrollCoroutine = (GridScrollCoroutine) create((CoroutineScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        gridScrollCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed start never launches the
        // scroll.
        kotlin.ResultKt.throwOnFailure(result);
        BrowseViewModel browseViewModel = this.viewModel;
        LazyGridState lazyGridState = this.listState;
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GridScrollToTop(lazyGridState, browseViewModel));
        return Unit.INSTANCE;
    }
}
