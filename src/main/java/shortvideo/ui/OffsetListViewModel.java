/*
 * View model that keeps a read-only list of Compose Offsets in a state flow and appends points to
 * it one at a time.
 */
package shortvideo.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class OffsetListViewModel extends ViewModel {
    public final kotlinx.coroutines.flow.MutableStateFlow offsetsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
    /**
     * The same flow object as offsetsState, exposed under a second name.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow offsetsFlow = offsetsState;

    /**
     * Replaces the list with a new copy instead of mutating it, so the state flow sees a different
     * value and notifies collectors; for example, adding b to [a] publishes [a, b].
     */
    public final void addOffset(Offset offset) {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.offsetsState;
        ArrayList offsets = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) mutableStateFlow.getValue());
        offsets.add(offset);
        List listCopy = kotlin.collections.CollectionsKt.toList(offsets);
        mutableStateFlow.setValue(listCopy);
    }
}
