/*
 * Continuation for AccountFlowCollector.emit. It stores the collector, and the label and result
 * that let the suspended emit continue where it stopped.
 */
package shortvideo.ui;

import account.AccountFlowCollector;

public final class AccountPlaylistState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AccountFlowCollector collector;

    public int label;
    public Object result;

    public AccountPlaylistState(AccountFlowCollector accountFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = accountFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes a resumption from a fresh emit call that happens to receive
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
