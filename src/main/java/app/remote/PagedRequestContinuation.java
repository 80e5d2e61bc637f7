/*
 * Resume frame for AccountService.getPageList; its authDog, siteId and siteAuthority fields are
 * strings, alongside current, pageSize and an AccessToken owner.
 */
package app.remote;

import app.model.AccessToken;

public final class PagedRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String authDog;
    public int current;
    public int pageSize;
    public String siteAuthority;
    public String siteId;
    public Object result;
    public int label;
    public AccessToken owner;
    public final AccountService service;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getPageList with this frame after the result is stored; getPageList declares
        // no checked exception, so no catch is needed.
        return this.service.getPageList(null, 0, 0, null, null, null, this);
    }

    public PagedRequestContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
