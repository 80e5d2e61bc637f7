/*
 * Keeps a resumable call to PlayerViewModel.loadForKey for one owner; invokeSuspend stores the
 * resumed value, sets the top bit of label and re-enters that static method with a null second
 * argument and this continuation.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;

public final class KeySuspendState extends ContinuationBase {
    public int label;
    public PlayerViewModel viewModel;
    public String key;
    public Object result;
    public final PlayerViewModel owner;

    public KeySuspendState(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.loadForKey(this.owner, null, this);
    }
}
