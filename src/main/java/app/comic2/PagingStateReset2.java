/*
 * Sets the loading flag in chapterList to true when run as a start hook for a flow. Each invoke
 * creates a fresh instance through create and runs the body at once, returning Unit. It never
 * suspends and never emits to the collector it receives.
 */
package app.comic2;

import app.comic.state.ReadComicViewState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PagingStateReset2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComicReaderViewModel viewModel;

    public PagingStateReset2(ComicReaderViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Builds a new instance for each run. The collector argument is not kept.
        return new PagingStateReset2(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        PagingStateReset2 reset = (PagingStateReset2) this.create(flowCollector, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        reset.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure. invoke always passes Unit.
        kotlin.ResultKt.throwOnFailure(object);
        MutableStateFlow mutableStateFlow = this.viewModel.chapterList;
        Object value;
        // Re-reads and retries the compare-and-set until no other writer has changed chapterList
        // in between, then stores a copy with loading true.
        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ReadComicViewState.copyWithLoading((ReadComicViewState) value, true))) {}
        return Unit.INSTANCE;
    }
}
