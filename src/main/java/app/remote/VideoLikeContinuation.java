/*
 * Resume frame for AccountService.getTags, carrying paging ints, an id, nullable Integer level,
 * payment and type arguments, and an AccessToken owner.
 */
package app.remote;

import app.model.AccessToken;

public final class VideoLikeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int current;
    public String id;
    public Integer levelArg;
    public int pageSize;
    public Object result;
    public int label;
    public AccessToken owner;
    public Integer paymentArg;
    public final AccountService service;
    public Integer typeArg;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // getTags receives seven leading arguments, null or 0 by type, then this frame; its return
        // value passes back directly.
        return this.service.getTags(null, 0, 0, null, null, null, null, this);
    }

    public VideoLikeContinuation(AccountService accountService, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }
}
