/*
 * Clears the loading flag in chapterList when a paging flow finishes. It takes the same three
 * arguments as a flow completion handler but ignores the collector and the value. Each invoke
 * builds a new instance for its stage and runs the body at once, returning Unit without
 * suspending. Every stage does the same update.
 */
package app.comic2;

import app.comic.state.ReadComicViewState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PagingErrorLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int stage;
    public final ComicReaderViewModel viewModel;

    public PagingErrorLogger(int stage, Continuation completion, ComicReaderViewModel viewModel) {
        super(3, completion);
        this.stage = stage;
        this.viewModel = viewModel;
    }

    /**
     * The collector and value arguments are unused, and only the continuation is passed on.
     */
    @Override
    public final Object invoke(Object collector, Object value, Object completion) {
        int stage = this.stage;
        Continuation continuation = (Continuation) completion;
        switch (stage) {
            case 0:
                {
                    PagingErrorLogger logger = new PagingErrorLogger(0, continuation, this.viewModel);
                    Unit unit = Unit.INSTANCE;
                    logger.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    PagingErrorLogger logger = new PagingErrorLogger(1, continuation, this.viewModel);
                    Unit unit = Unit.INSTANCE;
                    logger.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    // Stages above 1 all map to 2. The outcome is the same, since each branch runs
                    // the same update.
                    PagingErrorLogger logger = new PagingErrorLogger(2, continuation, this.viewModel);
                    Unit unit = Unit.INSTANCE;
                    logger.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit = Unit.INSTANCE;
        ComicReaderViewModel viewModel = this.viewModel;
        switch (stage) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the resume value is a failure. Unit from invoke goes through.
                    kotlin.ResultKt.throwOnFailure(object);
                    MutableStateFlow mutableStateFlow = viewModel.chapterList;
                    Object value;
                    // Retries until the compare-and-set succeeds, so a concurrent writer's change
                    // to chapterList is not overwritten.
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ReadComicViewState.copyWithLoading((ReadComicViewState) value, false))) {}
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(object);
                    MutableStateFlow mutableStateFlow = viewModel.chapterList;
                    Object value;
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ReadComicViewState.copyWithLoading((ReadComicViewState) value, false))) {}
                    return unit;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(object);
                    MutableStateFlow mutableStateFlow = viewModel.chapterList;
                    Object value;
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ReadComicViewState.copyWithLoading((ReadComicViewState) value, false))) {}
                    return unit;
                }
        }
    }
}
