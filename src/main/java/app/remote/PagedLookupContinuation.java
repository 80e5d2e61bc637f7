/*
 * Resume frame for AccountService.getRegionList, carrying int current and pageSize fields and an
 * AccessToken owner besides result and label.
 */
package app.remote;

import app.model.AccessToken;

public final class PagedLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int current;
    public int pageSize;
    public Object result;
    public int label;
    public AccessToken owner;
    public final AccountService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume calls getRegionList again with this frame and returns its value directly, as
        // no checked exception is involved.
        return this.service.getRegionList(null, 0, 0, this);
    }

    public PagedLookupContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
