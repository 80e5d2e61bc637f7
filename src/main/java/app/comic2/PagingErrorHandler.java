/*
 * Handles errors caught from the paging and intent flows. It receives the collector, the throwable
 * and a continuation. For stages 0 to 2 it clears the loading flag in chapterList and then logs
 * the message with a stage tag. Any other stage only logs. Each call builds a new handler for its
 * stage, stores the error on it and runs the body straight away, so nothing is shared between
 * calls.
 */
package app.comic2;

import app.comic.state.ReadComicViewState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PagingErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend runs. It must be non-null, because the body calls
     * getMessage on it.
     */
    public Throwable error;
    // 0: init, 1: prepend, 2: append, otherwise ui intent.
    public final int stage;
    public final ComicReaderViewModel viewModel;

    public PagingErrorHandler(int stage, Continuation completion, ComicReaderViewModel viewModel) {
        super(3, completion);
        this.stage = stage;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object completion) {
        // invoke builds a new handler, so this instance only supplies its stage and view model.
        int stage = this.stage;
        Throwable e = (Throwable) throwable;
        Continuation continuation = (Continuation) completion;
        switch (stage) {
            case 0:
                {
                    PagingErrorHandler handler = new PagingErrorHandler(0, continuation, this.viewModel);
                    handler.error = e;
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    PagingErrorHandler handler = new PagingErrorHandler(1, continuation, this.viewModel);
                    handler.error = e;
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    PagingErrorHandler handler = new PagingErrorHandler(2, continuation, this.viewModel);
                    handler.error = e;
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    // Stages above 2 all map to 3, and 3 falls into the log-only default branch. A
                    // stage of 7, for example, logs under the ui intent tag.
                    PagingErrorHandler handler = new PagingErrorHandler(3, continuation, this.viewModel);
                    handler.error = e;
                    Unit unit = Unit.INSTANCE;
                    // invokeSuspend's result is ignored and Unit is returned, since the body never
                    // suspends.
                    handler.invokeSuspend(unit);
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
                    // Rethrows if the resume value carries a failure. invoke passes Unit, so this
                    // goes through.
                    kotlin.ResultKt.throwOnFailure(object);
                    Throwable throwable = this.error;
                    MutableStateFlow mutableStateFlow = viewModel.chapterList;
                    Object value;
                    // This compare-and-set loop reads the state, builds a copy with loading false
                    // and retries if another writer changed the value in between, so no concurrent
                    // update is lost.
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ReadComicViewState.copyWithLoading((ReadComicViewState) value, false))) {}
                    // A null message is concatenated as the text null.
                    viewModel.getLogger().debug("PagingInit catch error:" + throwable.getMessage());
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(object);
                    Throwable throwable = this.error;
                    MutableStateFlow mutableStateFlow = viewModel.chapterList;
                    Object value;
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ReadComicViewState.copyWithLoading((ReadComicViewState) value, false))) {}
                    viewModel.getLogger().debug("PagingPrepend catch error:" + throwable.getMessage());
                    return unit;
                }
            case 2:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(object);
                    Throwable throwable = this.error;
                    MutableStateFlow mutableStateFlow = viewModel.chapterList;
                    Object value;
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ReadComicViewState.copyWithLoading((ReadComicViewState) value, false))) {}
                    viewModel.getLogger().debug("PagingAppend catch error:" + throwable.getMessage());
                    return unit;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(object);
                    Throwable throwable = this.error;
                    int stable = ComicReaderViewModel.$stable;
                    // Unlike the paging stages, this branch leaves the loading flag as it is.
                    viewModel.getLogger().debug("uiIntent catch error:" + throwable.getMessage());
                    return unit;
                }
        }
    }
}
