/*
 * Keeps a resumable call to PlayerViewModel.refreshRelatedItems for one owner, re-entered with a
 * null second argument and this object as continuation.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;
import app.model.MediaItem;

public final class ActorSuspendState extends ContinuationBase {
    public MediaItem item;
    public int state;
    public PlayerViewModel viewModel;
    public Object result;
    public final PlayerViewModel owner;
    public int index;

    public ActorSuspendState(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits, so a state of 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return PlayerViewModel.refreshRelatedItems(this.owner, null, this);
    }
}
