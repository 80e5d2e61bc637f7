/*
 * Keeps a resumable call to PlayerViewModel.loadViewCounts: invokeSuspend saves the resumed value,
 * sets the top bit of label and re-enters that static method with a null second argument and this
 * object.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;

public final class ViewModelKey extends ContinuationBase {
    public PlayerViewModel viewModel;
    public int label;
    public Object result;
    public final PlayerViewModel owner;

    public ViewModelKey(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.loadViewCounts(this.owner, null, this);
    }
}
