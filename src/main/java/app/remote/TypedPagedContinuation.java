/*
 * Resume frame for AccountService.getTopics, keeping current, pageSize, a nullable Integer level
 * and an AccessToken owner beside result and label.
 */
package app.remote;

import app.model.AccessToken;

public final class TypedPagedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int current;
    public Object result;
    public final AccountService service;
    public int label;
    public AccessToken owner;
    public int pageSize;
    public Integer level;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getTopics with this frame; no exception translation is needed, so its value
        // returns unchanged.
        return this.service.getTopics(null, 0, 0, null, this);
    }

    public TypedPagedContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
