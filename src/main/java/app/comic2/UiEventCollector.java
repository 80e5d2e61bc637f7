/*
 * Handles one PagingEvent from ComicReaderViewModel by starting a flow in the view model's scope.
 * For PagingInit it combines the flow from logSink.loadChapterImages for the chapter with
 * downloader.download for its id, through InitialPagesCombiner. For PagingPrepend and PagingAppend
 * it pages outward from the first or last image currently in the view state. Each chain is wrapped
 * in a FlowOperator with a PagingErrorHandler, a reset lambda run through onStart, and a
 * PagingErrorLogger before launchIn, so the lambda returns Unit without waiting for the flow.
 * create stores the event on a fresh copy, and invokeSuspend reads it from there.
 */
package app.comic2;

import androidx.lifecycle.ViewModelKt;

import app.comic.page.ImageInfo;
import app.comic.state.PagingAppend;
import app.comic.state.PagingEvent;
import app.comic.state.PagingInit;
import app.comic.state.PagingPrepend;
import app.comic.state.ReadComicViewState;
import app.flow.FlowOperator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UiEventCollector extends SuspendLambda implements Function2 {
    public Object event;
    public final ComicReaderViewModel viewModel;

    public UiEventCollector(ComicReaderViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        UiEventCollector uiEventCollector = new UiEventCollector(this.viewModel, continuation);
        uiEventCollector.event = obj;
        return uiEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UiEventCollector) create((PagingEvent) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PagingEvent pagingEvent = (PagingEvent) this.event;
        // Each event builds its own flow chain and collects it in the view model scope.
        if (pagingEvent instanceof PagingInit) {
            PagingInit pagingInit = (PagingInit) pagingEvent;
            // combine emits only after both source flows have emitted once, and then again on each
            // new value from either one. The error handler and logger take index 0 here, 1 for
            // prepend and 2 for append.
            kotlinx.coroutines.flow.FlowKt.launchIn(new re.v_2(kotlinx.coroutines.flow.FlowKt.onStart(new FlowOperator(11, kotlinx.coroutines.flow.FlowKt.combine(this.viewModel.logSink.loadChapterImages(pagingInit.chapter), this.viewModel.downloader.download(pagingInit.chapter.id), new InitialPagesCombiner(this.viewModel, pagingEvent, null)), new PagingErrorHandler(0, null, this.viewModel)), new PagingInitStateReset(this.viewModel, null)), new PagingErrorLogger(0, null, this.viewModel)), ViewModelKt.getViewModelScope(this.viewModel));
        } else if (pagingEvent instanceof PagingPrepend) {
            // The prepend anchor is the first image in the current chapterList state. When there
            // are no images, nothing is launched and the event is dropped.
            ImageInfo imageInfo = (ImageInfo) kotlin.collections.CollectionsKt.firstOrNull(((ReadComicViewState) this.viewModel.chapterList.getValue()).images);
            if (imageInfo != null) {
                // Because of transformLatest, a newer upstream value cancels the transform still
                // running for the older one. debounce(600L) then lets a value through only after
                // 600 ms pass with no newer one. ChapterPageFlow receives 0 here and 1 in the
                // append branch.
                kotlinx.coroutines.flow.FlowKt.launchIn(new re.v_2(kotlinx.coroutines.flow.FlowKt.onStart(new FlowOperator(11, new ChapterPageFlow(kotlinx.coroutines.flow.FlowKt.debounce(kotlinx.coroutines.flow.FlowKt.transformLatest(new j2.m_2(new ItemsEmitter(this.viewModel, imageInfo, null), 3), new FlowTransformCollector(0, null, this.viewModel)), 600L), this.viewModel, 0), new PagingErrorHandler(1, null, this.viewModel)), new PagingStateReset(this.viewModel, null)), new PagingErrorLogger(1, null, this.viewModel)), ViewModelKt.getViewModelScope(this.viewModel));
            }
        } else if (pagingEvent instanceof PagingAppend) {
            // Append mirrors prepend but anchors on the last image, and uses FilteredListEmitter
            // and PagingStateReset2 in place of ItemsEmitter and PagingStateReset.
            ImageInfo imageInfo = (ImageInfo) kotlin.collections.CollectionsKt.lastOrNull(((ReadComicViewState) this.viewModel.chapterList.getValue()).images);
            if (imageInfo != null) {
                kotlinx.coroutines.flow.FlowKt.launchIn(new re.v_2(kotlinx.coroutines.flow.FlowKt.onStart(new FlowOperator(11, new ChapterPageFlow(kotlinx.coroutines.flow.FlowKt.debounce(kotlinx.coroutines.flow.FlowKt.transformLatest(new j2.m_2(new FilteredListEmitter(this.viewModel, imageInfo, null), 3), new FlowTransformCollector(1, null, this.viewModel)), 600L), this.viewModel, 1), new PagingErrorHandler(2, null, this.viewModel)), new PagingStateReset2(this.viewModel, null)), new PagingErrorLogger(2, null, this.viewModel)), ViewModelKt.getViewModelScope(this.viewModel));
            }
        }
        return Unit.INSTANCE;
    }
}
