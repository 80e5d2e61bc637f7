/*
 * Suspension state for the static GetProfileContinuation.p. It keeps the resume result, a label,
 * and a RetrofitProvider and AccessToken to carry across suspension. On resume it calls p with two
 * null arguments and itself, so p restores everything from these fields.
 */
package app.cooperation;

import app.model.AccessToken;

import app.remote.RetrofitProvider;

import app.profile.GetProfileContinuation;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public RetrofitProvider api;
    public AccessToken token;

    public PageLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GetProfileContinuation.p(null, null, this);
    }
}
