/*
 * Sets the loading flag in chapterList to true each time it runs as a flow hook. invoke makes a
 * fresh instance through create, runs the body at once and returns Unit. It never suspends and
 * never emits to the collector argument it receives.
 */
package app.comic2;

import app.comic.state.ReadComicViewState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PagingStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComicReaderViewModel viewModel;

    public PagingStateUpdater(ComicReaderViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Builds a new instance per run. The first argument is not stored.
        return new PagingStateUpdater(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        PagingStateUpdater updater = (PagingStateUpdater) this.create(flowCollector, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure. invoke always passes Unit.
        kotlin.ResultKt.throwOnFailure(object);
        MutableStateFlow mutableStateFlow = this.viewModel.chapterList;
        Object value;
        // Retries the compare-and-set until it wins against concurrent writers, then stores a copy
        // of the state with loading true.
        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ReadComicViewState.copyWithLoading((ReadComicViewState) value, true))) {}
        return Unit.INSTANCE;
    }
}
