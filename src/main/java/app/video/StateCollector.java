/*
 * Forwards each value a flow emits into one state of an ActorVideoViewModel, the target fixed by
 * the case index given at construction; emit stores the value and returns Unit at once without
 * suspending.
 */
package app.video;

import androidx.paging.PagingData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector<Object> {
    public final int caseIndex;
    public final ActorVideoViewModel viewModel;

    public StateCollector(ActorVideoViewModel actorVideoViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = actorVideoViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        ImmutableList comicList;
        PagingData pageData;
        // 0 stores a ComicList in videosState; 1 and any other index submit PagingData to
        // uiState. A value of the wrong type fails the cast.
        switch (this.caseIndex) {
            case 0:
                comicList = (ImmutableList) obj;
                // The new list replaces the previous one whole; observers see the new value, not a
                // merge.
                this.viewModel.getVideosState().setValue(comicList);
                return Unit.INSTANCE;
            case 1:
                pageData = (PagingData) obj;
                this.viewModel.getUiState().setValue(pageData);
                return Unit.INSTANCE;
            default:
                pageData = (PagingData) obj;
                this.viewModel.getUiState().setValue(pageData);
                return Unit.INSTANCE;
        }
    }
}
