/*
 * Resumes PeriodicRetry.runRetry after a suspension. result keeps the resumed value, and label
 * gets its sign bit set so that runRetry treats this object as its own continuation, then runRetry
 * is called again with it.
 */
package data.retry;

import com.evtanex.nova.data.hotline.worker.PeriodicRetry;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public PeriodicRetry retryHandle;

    public final PeriodicRetry retry;
    public Object result;
    public int label;

    public RetryContinuation(final PeriodicRetry retry, Continuation completion) {
        super(completion);
        this.retry = retry;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        label |= Integer.MIN_VALUE;
        return retry.runRetry(this);
    }

}
