/*
 * Keeps a resumable call to PlayerViewModel.loadWithRetry for one owner, re-entered with a null
 * second argument and this object as continuation.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;
import app.model.MediaItem;

import java.util.List;

public final class ListSuspendState extends ContinuationBase {
    public MediaItem item;
    public int state;
    public List items;
    public PlayerViewModel viewModel;
    public Object result;
    public final PlayerViewModel owner;
    public int index;

    public ListSuspendState(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the top bit goes on index rather than on state, so index carries the resume mark.
        this.index |= Integer.MIN_VALUE;
        return PlayerViewModel.loadWithRetry(this.owner, null, this);
    }
}
