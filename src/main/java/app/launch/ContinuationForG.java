/*
 * Carries the suspended state of LaunchViewModel.fetchSiteInfo. invokeSuspend saves the resumed
 * result, sets the top bit of label and calls the static fetchSiteInfo with the stored view model
 * and this object.
 */
package app.launch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForG extends ContinuationImpl {
    public int label;
    public LaunchViewModel owner;
    public Object result;
    public final LaunchViewModel viewModel;

    public ContinuationForG(LaunchViewModel launchViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = launchViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LaunchViewModel.fetchSiteInfo(this.viewModel, this);
    }
}
