/*
 * Flow collector that writes every emitted PagingItem into the owner's pageCountState, replacing
 * the previous value, and returns Unit at once without suspending.
 */
package novel.ui;

import app.paging.PagingItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChangeCollector implements FlowCollector {


    public final NovelPageCountViewModel owner;
    /**
     * Chooses the switch branch in emit; any value other than 0 takes the default branch.
     */
    public final int type;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (type) {
            case 0: {
                // Throws ClassCastException if the flow emits anything but a PagingItem.
                PagingItem item = (PagingItem) value;
                owner.pageCountState.setValue(item);
                return Unit.INSTANCE;
            }
            default: {
                PagingItem item = (PagingItem) value;
                owner.pageCountState.setValue(item);
                return Unit.INSTANCE;
            }
        }
    }

    public ChangeCollector(NovelPageCountViewModel owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
