/*
 * Keeps a resumable call to ActorVideoViewModel.countPages for the view model given at
 * construction; invokeSuspend saves the resumed value in result and re-enters countPages with a
 * null second argument and this object as continuation.
 */
package app.video;

import app.continuation.ContinuationBase;
import app.coroutines.Continuation;
import app.video.ActorVideoViewModel;
import domain.VideoQuery;

public final class ViewModelResumeState extends ContinuationBase {
    public ActorVideoViewModel model;
    public int label;
    public Object result;
    public VideoQuery query;
    public final ActorVideoViewModel viewModel;

    public ViewModelResumeState(ActorVideoViewModel actorVideoViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = actorVideoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the resumed state before re-entering the suspended function.
        this.label |= Integer.MIN_VALUE;
        return ActorVideoViewModel.countPages(this.viewModel, null, this);
    }
}
