/*
 * Keeps a resumable call to PlayerViewModel.filterAvailableItems: invokeSuspend saves the resumed
 * value, sets the top bit of label and re-enters that static method with a null second argument
 * and this object as continuation.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;

import java.util.List;

public final class ListSuspendState2 extends ContinuationBase {
    public List items;
    public int label;
    public final PlayerViewModel owner;
    public Object result;
    public PlayerViewModel viewModel;

    public ListSuspendState2(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.filterAvailableItems(this.owner, null, this);
    }
}
