/*
 * Resumes AdvertisementBenchmarkViewModel.refreshAdvertisements after a suspension. It keeps the
 * resumed value in result and sets the sign bit of label so that the function treats this object
 * as its own continuation, then calls it again.
 */
package app.develop.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateLoadContinuation extends ContinuationImpl {

    public final AdvertisementBenchmarkViewModel owner;
    public AdvertisementBenchmarkViewModel viewModel;
    public Object result;
    public int label;

    public StateLoadContinuation(AdvertisementBenchmarkViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        label |= Integer.MIN_VALUE;
        return owner.refreshAdvertisements(this);
    }

}
