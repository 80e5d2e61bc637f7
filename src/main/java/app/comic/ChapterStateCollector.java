/*
 * Continuation for AccountCollector.emit: stores the value delivered on resumption and re-enters
 * emit on the AccountCollector passed to the constructor.
 */
package app.comic;

import account.ui.AccountCollector;

public final class ChapterStateCollector extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccountCollector owner;

    public ChapterStateCollector(AccountCollector loginSessionCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = loginSessionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
