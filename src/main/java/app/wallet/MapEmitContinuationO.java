/*
 * Continuation for a suspended AccountCollector.emit call. Resuming it re-enters emit with a null
 * value and this object.
 */
package app.wallet;

import account.ui.AccountCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapEmitContinuationO extends ContinuationImpl {
    public Object result;
    /**
     * Setting bit 31 keeps the low bits; for example, a label of 1 becomes 0x80000001.
     */
    public int label;
    public final AccountCollector collector;

    public MapEmitContinuationO(AccountCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering emit().
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
