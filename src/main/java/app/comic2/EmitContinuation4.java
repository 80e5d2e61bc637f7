/*
 * Holds the state of a suspended AccountFlowCollector.emit call. On resume it re-enters emit with
 * itself, so the call continues from its saved step.
 */
package app.comic2;

import account.ui.AccountFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final AccountFlowCollector collector;

    public EmitContinuation4(AccountFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells emit to reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
