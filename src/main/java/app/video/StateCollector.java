package app.video;

import app.coroutines.Continuation;
import app.lang.Unit;
import kotlinx.collections.immutable.ImmutableList;
import app.paging.PageData;
import app.streams.StreamCollector;

/**
 * One collector class for several streams; caseIndex, fixed at construction, picks how each
 * emitted value is handled.
 */
public final class StateCollector implements StreamCollector {
    public final int caseIndex;
    public final ActorVideoViewModel viewModel;

    public StateCollector(ActorVideoViewModel actorVideoViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = actorVideoViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImmutableList comicList;
        PageData pageData;
        // 0 stores a ComicList in videosState; 1 and any other index submit PageData to
        // uiStateFlow. A value of the wrong type fails the cast.
        switch (this.caseIndex) {
            case 0:
                comicList = (ImmutableList) obj;
                this.viewModel.videosState.setValue(comicList);
                return Unit.INSTANCE;
            case 1:
                pageData = (PageData) obj;
                this.viewModel.uiStateFlow.submit(pageData);
                return Unit.INSTANCE;
            default:
                pageData = (PageData) obj;
                this.viewModel.uiStateFlow.submit(pageData);
                return Unit.INSTANCE;
        }
    }
}
