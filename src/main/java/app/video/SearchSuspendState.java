/*
 * Keeps a resumable call to PlayerViewModel.buildHlsSource for one owner; invokeSuspend saves the
 * resumed value, sets the top bit of label and re-enters that static method with null for all four
 * arguments after the owner and this object as continuation.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;
import app.media.StreamSource;
import app.model.MediaItem;

public final class SearchSuspendState extends ContinuationBase {
    public MediaItem item;
    public String firstPart;
    public String secondPart;
    public String thirdPart;
    public int counter;
    public Object result;
    public final PlayerViewModel owner;
    public int label;
    public StreamSource source;
    public PlayerViewModel viewModel;

    public SearchSuspendState(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.buildHlsSource(this.owner, null, null, null, null, this);
    }
}
